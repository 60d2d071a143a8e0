/*
 * Defines a long-range turret variant: its attribute set, a client trace effect on entity event 4,
 * the potato it spawns, and the menu it opens. The trace in handleEntityEvent and the spawn point
 * in shootPotato use the same numbers (pivot 0.625 up, then 0.25 up and 1.75 forward), so both
 * start from the same spot in front of the turret. Timing and range are read from the attributes
 * by TurretAttackGoal and TurretTargetGoal.
 */
package me.pellario.jdturrets.entity;

import me.pellario.jdturrets.entity.inventory.TurretContainerMenu;
import me.pellario.jdturrets.init.ModAttributes;
import me.pellario.jdturrets.init.ModItems;
import me.pellario.jdturrets.util.ModMth;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class SniperTurret extends AbstractTurret {
    public SniperTurret(EntityType<? extends Mob> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * ATTACK_SPEED acts as a cooldown in seconds rather than a rate, because TurretAttackGoal
     * waits until its counter passes ATTACK_SPEED*20 ticks: 3 here gives a shot about every 63
     * ticks. Range 30 sizes the target search box and is also passed to addTrace on event 4.
     */
    public static AttributeSupplier.Builder createAttribute() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 20)
                .add(Attributes.KNOCKBACK_RESISTANCE, 1)
                .add(Attributes.MOVEMENT_SPEED, 0)
                .add(ModAttributes.ATTACK_RANGE.get(), 30)
                .add(Attributes.ATTACK_SPEED, 3)
                .add(Attributes.ATTACK_DAMAGE, 20);
    }

    @Override
    public void handleEntityEvent(byte id) {
        super.handleEntityEvent(id);
        // Byte 4 is the status TankTurret.shootTo broadcasts on each shot; the current attack
        // range is read at event time, so a changed range attribute shows up in the next trace.
        if (id == 4) {
            addTrace(new Vec3(0d, 0.25d, 1.75d), 0.625f, (float) getAttributeValue(ModAttributes.ATTACK_RANGE.get()), 100);
        }
    }

    @Override
    protected ItemStack getTurretItem() {
        return ModItems.SNIPER_TURRET_ITEM.get().getDefaultInstance();
    }

    @Override
    public void shootPotato() {
        Vec3 pivotPos = position().add(0, 0.625f, 0);
        Vec3 finalPos = ModMth.getForwardPosition(pivotPos, this.getRotationVector(), 0f, 0.25f, 1.75f);
        // Speed is fixed at 2 blocks per tick along the facing direction; normalize keeps it
        // independent of the forward vector's length.
        Vec3 vel = this.getForward().normalize().multiply(2, 2, 2);
        ItemEntity potato = new ItemEntity(level(), finalPos.x, finalPos.y, finalPos.z, Items.POTATO.getDefaultInstance(), vel.x, vel.y, vel.z);
        level().addFreshEntity(potato);
    }

    @Override
    public @Nullable AbstractContainerMenu createMenu(int containerId, Inventory inventory, Player player) {
        // The last argument differs per turret: 2 here, 3 in TankTurret.
        return new TurretContainerMenu(containerId, inventory, this.inventory, turretData, 2);
    }
}
