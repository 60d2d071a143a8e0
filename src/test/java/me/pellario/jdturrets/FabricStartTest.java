/*
 * Starts the mod through its Fabric entrypoints and checks what they register: the mod's entries
 * in each game registry, the server receiver for the config packet, the client entity renderers
 * and menu screen, and each turret type's default stats. The registry lists are compared in order,
 * so the order in which things are registered matters for the test.
 */
package me.pellario.jdturrets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import me.pellario.jdturrets.entity.AbstractTurret;
import me.pellario.jdturrets.init.ModAttributes;
import me.pellario.jdturrets.init.ModEntities;
import me.pellario.jdturrets.init.ModMenuTypes;
import me.pellario.jdturrets.network.C2STurretConfigPacket;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;

import org.junit.jupiter.api.Test;

class FabricStartTest {
    /**
     * Keeps only jdturrets ids and keeps them in the registry's own order, so the sound and entity
     * type lists also check the order of registration.
     */
    private static List<String> ids(Registry<?> registry) {
        return registry.entries().stream().map(h -> h.key().location().toString()).filter(id -> id.startsWith("jdturrets:")).toList();
    }

    @Test
    void entrypointsRegisterTheModContent() {
        GameWorld world = new GameWorld();

        // Only the item count is checked, not the item ids.
        assertEquals(25, ids(BuiltInRegistries.ITEM).size());
        assertEquals(List.of("jdturrets:attack_range"), ids(BuiltInRegistries.ATTRIBUTE));
        assertEquals(List.of("jdturrets:turret_shoot", "jdturrets:turret_place", "jdturrets:turret_hurt", "jdturrets:turret_destroy"), ids(BuiltInRegistries.SOUND_EVENT));
        assertEquals(List.of("jdturrets:basic_turret", "jdturrets:sniper_turret", "jdturrets:tank_turret"), ids(BuiltInRegistries.ENTITY_TYPE));
        assertEquals(List.of("jdturrets:turret_container_menu"), ids(BuiltInRegistries.MENU));
        assertEquals(List.of("jdturrets:mob_tab"), ids(BuiltInRegistries.CREATIVE_MODE_TAB));
        // Server-side handling of the config packet depends on this receiver.
        assertTrue(ServerPlayNetworking.RECEIVERS.containsKey(C2STurretConfigPacket.TYPE));
        // There is one renderer for each of the three turret entity types.
        assertEquals(3, EntityRenderers.PROVIDERS.keySet().stream().filter(t -> t.toString().startsWith("jdturrets:")).count());
        assertTrue(MenuScreens.SCREENS.containsKey(ModMenuTypes.TURRET_CONTAINER_MENU.get()));

        // max health, damage, attack speed, range per turret type
        double[][] defaults = {{20, 5, 1, 15}, {20, 20, 3, 30}, {100, 10, 2, 8}};
        List<EntityType<? extends AbstractTurret>> types = List.of(ModEntities.BASIC_TURRET.get(), ModEntities.SNIPER_TURRET.get(), ModEntities.TANK_TURRET.get());
        for (int i = 0; i < 3; i++) {
            // With LOAD, create builds the entity without adding it to the level; its stats come
            // from the default attributes that the entrypoints registered.
            AbstractTurret turret = types.get(i).create(world.level, EntitySpawnReason.LOAD);
            // A fresh turret's health equals its max health attribute: 20 for the basic and sniper
            // turrets and 100 for the tank.
            assertEquals(defaults[i][0], turret.getHealth());
            assertEquals(defaults[i][1], turret.getAttributeValue(Attributes.ATTACK_DAMAGE));
            assertEquals(defaults[i][2], turret.getAttributeValue(Attributes.ATTACK_SPEED));
            assertEquals(defaults[i][3], turret.getAttributeValue(ModAttributes.ATTACK_RANGE.get()));
            // Each turret type's hitbox is exactly one block tall.
            assertEquals(1, turret.getBoundingBox().maxY - turret.getBoundingBox().minY);
        }
    }
}
