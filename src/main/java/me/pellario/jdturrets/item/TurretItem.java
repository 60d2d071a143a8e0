/*
 * A placeable turret item. Using it on the top of a non-replaceable block with air above spawns a
 * turret there, owned by the player and facing them, and uses up one item. The entity-type
 * supplier decides which of the three turret classes is built. The entity is spawned only on the
 * server, but the stack shrinks and SUCCESS is returned on both sides.
 */
package me.pellario.jdturrets.item;

import java.util.function.Supplier;

import me.pellario.jdturrets.entity.AbstractTurret;
import me.pellario.jdturrets.entity.BasicTurret;
import me.pellario.jdturrets.entity.SniperTurret;
import me.pellario.jdturrets.entity.TankTurret;
import me.pellario.jdturrets.init.ModEntities;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class TurretItem<T extends AbstractTurret> extends Item {
    /**
     * Read at each use rather than in the constructor, so the entity type only has to be
     * registered by the time a player clicks.
     */
    private final Supplier<EntityType<T>> turret;

    public TurretItem(Properties properties, Supplier<EntityType<T>> turret) {
        super(properties);
        this.turret = turret;
    }

    public @NotNull InteractionResult useOn(UseOnContext ctx) {
        Level level = ctx.getLevel();
        // The turret stands in the space above the clicked block, so that space must be air and
        // the clicked block must not be one that placement would replace.
        if (!level.getBlockState(ctx.getClickedPos()).canBeReplaced()
                && level.getBlockState(ctx.getClickedPos().above()).isAir()) {
            // The bottom center of the space above puts the turret's base on the clicked block's
            // top face, centered on the block.
            Vec3 spawnPos = Vec3.atBottomCenterOf(ctx.getClickedPos().above());
            Player player = ctx.getPlayer();
            if (player == null) return InteractionResult.PASS;
            if (level instanceof ServerLevel sl) {
                // The supplied type is compared by identity against each registered turret type to
                // choose which concrete class to construct.
                if (turret.get() == ModEntities.BASIC_TURRET.get()) {
                    var t = new BasicTurret(ModEntities.BASIC_TURRET.get(), sl);
                    // Adding 180 degrees turns the turret to face back toward the placer. For
                    // example, a player at yaw 30 gets a turret at yaw 210.
                    t.setYRot(player.getYRot() + 180f);
                    t.setPos(spawnPos.x, spawnPos.y, spawnPos.z);
                    t.setOwnerUUID(player.getUUID());
                    sl.addFreshEntity(t);
                } else if (turret.get() == ModEntities.SNIPER_TURRET.get()) {
                    var t = new SniperTurret(ModEntities.SNIPER_TURRET.get(), sl);
                    t.setYRot(player.getYRot() + 180f);
                    t.setPos(spawnPos.x, spawnPos.y, spawnPos.z);
                    t.setOwnerUUID(player.getUUID());
                    sl.addFreshEntity(t);
                } else if (turret.get() == ModEntities.TANK_TURRET.get()) {
                    var t = new TankTurret(ModEntities.TANK_TURRET.get(), sl);
                    t.setYRot(player.getYRot() + 180f);
                    t.setPos(spawnPos.x, spawnPos.y, spawnPos.z);
                    t.setOwnerUUID(player.getUUID());
                    sl.addFreshEntity(t);
                }
            }
            ctx.getItemInHand().shrink(1);
            return InteractionResult.SUCCESS;
        } else return InteractionResult.PASS;
    }
}
