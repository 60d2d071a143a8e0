// Stand-in for Minecraft's ItemEntity: a dropped or thrown stack that moves by its velocity each tick.
package net.minecraft.world.entity.item;

import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private final ItemStack item;

    public ItemEntity(Level level, double x, double y, double z, ItemStack item) { this(level, x, y, z, item, 0, 0, 0); }

    public ItemEntity(Level level, double x, double y, double z, ItemStack item, double dx, double dy, double dz) {
        super(EntityType.ITEM, level);
        this.item = item;
        setPos(x, y, z);
        setDeltaMovement(dx, dy, dz);
    }

    @Override protected void defineSynchedData(SynchedEntityData.Builder builder) {}

    @Override
    public void tick() {
        super.tick();
        // The entity only moves by its velocity, with none of the gravity, drag or despawning of
        // Minecraft's item entity.
        setPos(getX() + getDeltaMovement().x, getY() + getDeltaMovement().y, getZ() + getDeltaMovement().z);
    }

    public ItemStack getItem() { return item; }
}
