/*
 * Registers the three turret entity types through the platform registry service and keeps their
 * suppliers for items and other code. Each type is built from a constructor reference with the
 * misc mob category and a one-by-one block hitbox.
 */
package me.pellario.jdturrets.init;

import java.util.function.Supplier;

import me.pellario.jdturrets.entity.BasicTurret;
import me.pellario.jdturrets.entity.SniperTurret;
import me.pellario.jdturrets.entity.TankTurret;
import me.pellario.jdturrets.platform.Services;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

public class ModEntities {
    public static final Supplier<EntityType<BasicTurret>> BASIC_TURRET = Services.REGISTRY.registerEntity("basic_turret",
            () -> EntityType.Builder.of(BasicTurret::new, MobCategory.MISC).sized(1f, 1f).build(key("basic_turret")));
    public static final Supplier<EntityType<SniperTurret>> SNIPER_TURRET = Services.REGISTRY.registerEntity("sniper_turret",
            () -> EntityType.Builder.of(SniperTurret::new, MobCategory.MISC).sized(1f, 1f).build(key("sniper_turret")));
    public static final Supplier<EntityType<TankTurret>> TANK_TURRET = Services.REGISTRY.registerEntity("tank_turret",
            () -> EntityType.Builder.of(TankTurret::new, MobCategory.MISC).sized(1f, 1f).build(key("tank_turret")));

    /**
     * Builds the entity type's registry key in the jdturrets namespace, which build() requires;
     * each caller passes the same id it registers under, keeping the key and the registry name
     * equal.
     */
    private static ResourceKey<EntityType<?>> key(String id) {
        Identifier identifier = Identifier.fromNamespaceAndPath("jdturrets", id);
        return ResourceKey.create(Registries.ENTITY_TYPE, identifier);
    }

    /**
     * Empty; calling it loads the class, which runs the static registrations above.
     */
    public static void init() {}
}
