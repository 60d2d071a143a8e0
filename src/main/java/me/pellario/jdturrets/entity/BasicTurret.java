/*
 * Defines the basic turret: its base attributes, two-barrel tracers drawn on client shot events, a
 * two-potato volley, its menu variant and the item it drops on pickup. Muzzle offsets are ±0.375
 * sideways, 0.25 up and 1.25 forward from a pivot 0.4375 above the feet.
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

public class BasicTurret extends AbstractTurret {

    public BasicTurret(EntityType<? extends Mob> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Base values that upgrade modifiers build on; the menu data shows them ×10 as 200 health, 150
     * range, 10 speed and 50 damage. Zero movement speed and full knockback resistance keep it in
     * place.
     */
    public static AttributeSupplier.Builder createAttribute() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 20.0)
                .add(Attributes.KNOCKBACK_RESISTANCE, 1.0)
                .add(Attributes.MOVEMENT_SPEED, 0.0)
                .add(ModAttributes.ATTACK_RANGE.get(), 15.0)
                .add(Attributes.ATTACK_SPEED, 1.0)
                .add(Attributes.ATTACK_DAMAGE, 5.0);
    }

    @Override
    public void handleEntityEvent(byte id) {
        super.handleEntityEvent(id);
        // Read on every event, but used only for event 4 as the tracer length, so tracers grow
        // with range upgrades.
        float distance = (float) this.getAttributeValue(ModAttributes.ATTACK_RANGE.get());

        if (id == 4) {
            // Draws one tracer per barrel at mirrored x offsets, each lasting 100.
            this.addTrace(new Vec3(0.375, 0.25, 1.25), 0.4375f, distance, 100);
            this.addTrace(new Vec3(-0.375, 0.25, 1.25), 0.4375f, distance, 100);
        }
    }

    @Override
    public void shootPotato() {
        // Uses the same pivot and muzzle offsets as the tracers, but passes x directly instead of
        // negated, which still covers both barrels.
        Vec3 pivotPos = this.position().add(0, 0.4375, 0);
        Vec3 finalPos = ModMth.getForwardPosition(pivotPos, this.getRotationVector(), -0.375, 0.25, 1.25);
        Vec3 finalPos2 = ModMth.getForwardPosition(pivotPos, this.getRotationVector(), 0.375, 0.25, 1.25);
        // Both potatoes get the same forward velocity of length 2, i.e. 2 blocks per tick.
        Vec3 vel = this.getForward().normalize().multiply(2, 2, 2);

        ItemEntity potato0 = new ItemEntity(this.level(), finalPos.x, finalPos.y, finalPos.z, Items.POTATO.getDefaultInstance(), vel.x, vel.y, vel.z);
        ItemEntity potato1 = new ItemEntity(this.level(), finalPos2.x, finalPos2.y, finalPos2.z, Items.POTATO.getDefaultInstance(), vel.x, vel.y, vel.z);

        this.level().addFreshEntity(potato0);
        this.level().addFreshEntity(potato1);
    }

    @Nullable
    @Override
    public AbstractContainerMenu createMenu(int containerId, Inventory inventory, Player player) {
        // Same menu as the base class, but passes 1 as the last argument.
        return new TurretContainerMenu(containerId, inventory, this.inventory, turretData, 1);
    }

    @Override
    protected ItemStack getTurretItem() {
        // Dropped on wrench pickup, so picking up a turret returns a fresh basic turret item.
        return ModItems.BASIC_TURRET_ITEM.get().getDefaultInstance();
    }
}
