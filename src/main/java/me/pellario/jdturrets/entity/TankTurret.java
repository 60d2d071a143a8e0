/*
 * Defines a short-range, high-health turret whose shot is an area blast at the target's feet
 * rather than a hit on one entity. shootTo does its work only on the server: it broadcasts entity
 * event 4, sends every player in the level an explosion particle and sound at the target's
 * position, then damages living entities in a cube around that point. TurretAttackGoal calls
 * shootTo once per firing cycle, and calls shootPotato first when potato chips are installed. The
 * other overrides supply the item form and the container menu.
 */
package me.pellario.jdturrets.entity;

import me.pellario.jdturrets.entity.inventory.TurretContainerMenu;
import me.pellario.jdturrets.init.ModAttributes;
import me.pellario.jdturrets.init.ModDamageTypes;
import me.pellario.jdturrets.init.ModItems;
import me.pellario.jdturrets.util.ModMth;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.protocol.game.ClientboundLevelParticlesPacket;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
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
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class TankTurret extends AbstractTurret {
    public TankTurret(EntityType<? extends Mob> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Range 8 squares to 64, the limit TurretAttackGoal compares squared distance against.
     * ATTACK_SPEED 2 gives about 43 ticks between blasts. ATTACK_DAMAGE 10 is dealt in full to
     * each entity caught in the blast.
     */
    public static AttributeSupplier.Builder createAttribute() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 100)
                .add(Attributes.KNOCKBACK_RESISTANCE, 1)
                .add(Attributes.MOVEMENT_SPEED, 0)
                .add(ModAttributes.ATTACK_RANGE.get(), 8)
                .add(Attributes.ATTACK_SPEED, 2)
                .add(Attributes.ATTACK_DAMAGE, 10);
    }

    @Override
    public void shootTo(Entity entity) {
        // On the client level this method does nothing, so particles, sound and damage are
        // produced once, from the server.
        if (level() instanceof ServerLevel serverLevel) {
            // Byte 4 reaches clients through handleEntityEvent; SniperTurret uses the same byte to
            // draw its trace.
            level().broadcastEntityEvent(this, (byte)4);
            Vec3 pos = entity.position();

            ClientboundLevelParticlesPacket packet = new ClientboundLevelParticlesPacket(
                    ParticleTypes.EXPLOSION, true, false,
                    pos.x, pos.y, pos.z,
                    0, 0, 0, 0, 0
            );
            ClientboundSoundPacket soundPacket = new ClientboundSoundPacket(SoundEvents.GENERIC_EXPLODE, SoundSource.PLAYERS,
                    pos.x, pos.y, pos.z,
                    3, 1, 0);
            // Both packets go to all players in this level, with no distance filter here.
            for (ServerPlayer player : serverLevel.players()) {
                player.connection.send(packet);
                player.connection.send(soundPacket);
            }

            // Splash damage in a 2-block radius around the hit position
            AABB area = new AABB(
                    pos.x-2,
                    pos.y-2,
                    pos.z-2,
                    pos.x+2,
                    pos.y+2,
                    pos.z+2);
            // One damage source naming this turret is built once and reused for every entity hit.
            // The box is a cube 4 blocks wide, and entities are selected by bounding-box overlap,
            // so one offset by 2 on every axis (about 3.46 blocks away) is still caught.
            DamageSource source = ModDamageTypes.turretShoot(this);
            // Every living entity in the box takes the full ATTACK_DAMAGE with no falloff. This
            // turret, its owner, players while they are not targeted and turrets of the same owner
            // are skipped, and the aimed target is damaged only through this loop.
            for (LivingEntity target : serverLevel.getEntitiesOfClass(LivingEntity.class, area)) {
                // The turret itself can appear in the results when it stands within 2 blocks of
                // the target.
                if (target.equals(this)) continue;
                if (ownedBy(target) || target instanceof Player && !isTarget(TARGET_PLAYER)
                        || target instanceof AbstractTurret turret && getOwnerUUID() != null && turret.ownedBy(getOwnerUUID())) continue;
                // The attribute is read for each entity, so three mobs in the box take 10 each, 30
                // in total.
                target.hurt(source, (float) getAttributeValue(Attributes.ATTACK_DAMAGE));
            }
        }
    }

    @Override
    protected ItemStack getTurretItem() {
        return ModItems.TANK_TURRET_ITEM.get().getDefaultInstance();
    }

    @Override
    public void shootPotato() {
        // The spawn point is 0.8125 above the turret's position, then moved 0.5625 along its
        // rotation with no extra lift. Velocity matches SniperTurret: 2 blocks per tick along the
        // facing direction.
        Vec3 pivotPos = position().add(0, 0.8125f, 0);
        Vec3 finalPos = ModMth.getForwardPosition(pivotPos, this.getRotationVector(), 0f, 0f, 0.5625f);
        Vec3 vel = this.getForward().normalize().multiply(2, 2, 2);
        ItemEntity potato = new ItemEntity(level(), finalPos.x, finalPos.y, finalPos.z, Items.POTATO.getDefaultInstance(), vel.x, vel.y, vel.z);
        level().addFreshEntity(potato);
    }

    @Override
    public @Nullable AbstractContainerMenu createMenu(int containerId, Inventory inventory, Player player) {
        // This turret passes 3 where SniperTurret passes 2. The menu is built on this turret's own
        // inventory and turretData.
        return new TurretContainerMenu(containerId, inventory, this.inventory, turretData, 3);
    }
}
