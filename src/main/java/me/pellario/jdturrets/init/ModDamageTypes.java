/*
 * Names the turret shooting damage type by key and builds damage sources of that type for a given
 * entity.
 */
package me.pellario.jdturrets.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;

public class ModDamageTypes {
    public static final ResourceKey<DamageType> TURRET_SHOOT = ResourceKey.create(
            Registries.DAMAGE_TYPE,
            Identifier.fromNamespaceAndPath("jdturrets", "turret_shoot")
    );

    /**
     * Resolves the key in the entity's own registry access and throws if the type is absent there;
     * the entity is credited as the source of the damage.
     */
    public static DamageSource turretShoot(Entity entity) {
        return new DamageSource(entity.registryAccess().lookupOrThrow(Registries.DAMAGE_TYPE).getOrThrow(TURRET_SHOOT), entity);
    }

}
