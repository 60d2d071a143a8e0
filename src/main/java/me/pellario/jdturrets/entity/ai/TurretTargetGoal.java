/*
 * Picks the turret's target: the nearest living entity within ATTACK_RANGE that the turret can see
 * and whose category its target flags enable. canUse and canContinueToUse both rerun the search
 * and store the result with setTarget, so on each call the target switches to whatever is now
 * closest. Both return true even when the search finds nothing, leaving the target null; after
 * starting, the goal stops only when ammo runs out. TurretAttackGoal then fires at the chosen
 * target.
 */
package me.pellario.jdturrets.entity.ai;

import java.util.UUID;

import me.pellario.jdturrets.entity.AbstractTurret;
import me.pellario.jdturrets.init.ModAttributes;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;

public class TurretTargetGoal extends Goal {
    private final AbstractTurret turret;

    public TurretTargetGoal(AbstractTurret turret) {
        this.turret = turret;
    }

    @Override
    public boolean canUse() {
        // Only this start check requires isPlaced; canContinueToUse does not repeat it.
        if (!turret.isPlaced()) return false;
        if (!turret.hasAmmo()) return false;
        LivingEntity target = findTarget();
        turret.setTarget(target);
        return true;
    }

    @Override
    public boolean canContinueToUse() {
        if (!turret.hasAmmo()) return false;
        LivingEntity target = turret.getTarget();
        LivingEntity bestTarget = findTarget();
        // This is a reference comparison: setTarget is called only when a different entity, or
        // none, wins the search.
        if (bestTarget != target) {
            turret.setTarget(bestTarget);
        }
        return true;
    }

    private LivingEntity findTarget() {
        LivingEntity closestTarget = null;
        double closestDist = Double.MAX_VALUE;

        // Inflating the bounding box by the range on every side gives a cube, so candidates near
        // its corners can lie farther away than the range. TurretAttackGoal's squared-distance
        // check keeps those from being shot.
        double range = this.turret.getAttributeValue(ModAttributes.ATTACK_RANGE.get());
        for (LivingEntity entity : this.turret.level().getEntitiesOfClass(LivingEntity.class, this.turret.getBoundingBox().inflate(range, range, range))) {
            // The Player clause applies only to players: those in creative or spectator mode,
            // owned ones, or all of them when TARGET_PLAYER is off.
            if (!entity.isAlive()
                    || entity.equals(this.turret)
                    || !this.turret.getSensing().hasLineOfSight(entity)
                    || entity instanceof Player player
                    && (player.isCreative() || player.isSpectator() || this.turret.ownedBy(entity) || !this.turret.isTarget(AbstractTurret.TARGET_PLAYER)))
                continue;

            // Skip turrets (when not targeted or same owner), and monsters/other mobs whose category is disabled
            UUID uuid = this.turret.getOwnerUUID();
            // If this turret has no owner UUID, other turrets are filtered only by TARGET_TURRET.
            if (entity instanceof AbstractTurret otherTurret && (!this.turret.isTarget(AbstractTurret.TARGET_TURRET) || uuid != null && otherTurret.ownedBy(uuid)) ||
                    !this.turret.isTarget(AbstractTurret.TARGET_HOSTILE_MOB) && entity instanceof Monster ||
                    !this.turret.isTarget(AbstractTurret.TARGET_FRIENDLY_MOB) && !(entity instanceof Monster) && !(entity instanceof AbstractTurret) && !(entity instanceof Player))
                continue;

            // Squared distance is enough for ordering; the strict < keeps the first entity found
            // when two are tied.
            double dist = this.turret.distanceToSqr(entity);
            if (dist < closestDist) {
                closestDist = dist;
                closestTarget = entity;
            }
        }
        // The result is null when every candidate was filtered out or the box held none.
        return closestTarget;
    }
}
