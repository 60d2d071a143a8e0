/*
 * Drives the firing cycle of a turret that already has a target. It waits until the target is
 * within ATTACK_RANGE, fires once, then waits out a cooldown derived from ATTACK_SPEED before it
 * can fire again. tick switches between an arming phase and attackTick through isAttack and
 * progressTick, which only this goal changes. The goal runs only while the turret has ammo and a
 * live target, which TurretTargetGoal chooses.
 */
package me.pellario.jdturrets.entity.ai;

import me.pellario.jdturrets.entity.AbstractTurret;
import me.pellario.jdturrets.init.ModAttributes;
import me.pellario.jdturrets.init.ModItems;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;

public class TurretAttackGoal extends Goal {
    protected final AbstractTurret turret;

    /**
     * The entity locked in when the range check passed. This cycle's shot goes to it even if the
     * turret's own target changes on the next tick.
     */
    private LivingEntity target;
    /**
     * Ticks since the current cycle was armed; 0 means attackTick fires on its next call.
     */
    private int progressTick = 0;
    private boolean isAttack = false;

    public TurretAttackGoal(AbstractTurret turret) {
        this.turret = turret;
    }

    @Override
    public void tick() {
        LivingEntity target = turret.getTarget();
        if (target == null) return;
        if (!this.isAttack) {
            double distance = turret.distanceToSqr(target);
            double attackRange = turret.getAttributeValue(ModAttributes.ATTACK_RANGE.get());
            // Squaring the range lets it compare with distanceToSqr without a square root: range 8
            // becomes 64.
            attackRange *= attackRange;
            // Arming does not fire; the first shot comes on the following tick.
            if (distance <= attackRange) {
                this.isAttack = true;
                progressTick = 0;
                this.target = target;
            }
        }
        else {
            attackTick();
        }
    }

    private void attackTick() {
        if (target == null) return;

        if (progressTick == 0) {
            shootTo();
        }
        // The cooldown ends once progressTick passes ATTACK_SPEED*20. With ATTACK_SPEED 2 that
        // happens at 41, and with one more tick spent re-arming, shots land 43 ticks apart.
        if (progressTick > turret.getAttributeValue(Attributes.ATTACK_SPEED)*20) {
            isAttack = false;
        }

        progressTick++;
    }

    private void shootTo() {
        if (target.isDeadOrDying()) {
            // A target that died since arming costs no ammo, and the counter jumps most of the way
            // through the cooldown. For example, ATTACK_SPEED 2 gives (int)(40/1.2) = 33, so a new
            // cycle can start about 10 ticks later.
            progressTick = (int) (turret.getAttributeValue(Attributes.ATTACK_SPEED)*20/1.2);
            return;
        }

        // The potato comes in addition to the real shot; shootTo and useAmmo still run.
        if (turret.chipCount(ModItems.POTATO_CHIP.get()) > 0) {
            turret.shootPotato();
        }
        turret.shootTo(target);
        turret.useAmmo();
    }

    @Override
    public boolean canUse() {
        // These checks match canContinueToUse, so the goal stops as soon as ammo runs out or the
        // target dies.
        if (!turret.hasAmmo()) return false;
        LivingEntity target = turret.getTarget();
        return target != null && target.isAlive();
    }

    @Override
    public boolean canContinueToUse() {
        if (!turret.hasAmmo()) return false;
        LivingEntity target = turret.getTarget();
        return target != null && target.isAlive();
    }

    @Override
    public boolean requiresUpdateEveryTick() {
        return true;
    }
}
