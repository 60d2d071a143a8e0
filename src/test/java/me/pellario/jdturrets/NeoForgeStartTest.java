/*
 * Starts the mod through its NeoForge entry class, its network class and its client event class,
 * then checks the registered content and the payload registration. assertContent is static so that
 * the Forge start test can apply the same checks to its own world.
 */
package me.pellario.jdturrets;

import static net.minecraft.core.registries.BuiltInRegistries.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.stream.Stream;
import me.pellario.jdturrets.init.ModAttributes;
import me.pellario.jdturrets.init.ModEntities;
import me.pellario.jdturrets.init.ModMenuTypes;
import me.pellario.jdturrets.network.C2STurretConfigPacket;
import me.pellario.jdturrets.network.NeoForgeNetwork;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.Registry;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import org.junit.jupiter.api.Test;
import stubs.start.NeoForgeStart;

class NeoForgeStartTest {
    final GameWorld w = new GameWorld(() -> NeoForgeStart.load(NeoForgeJdTurrets.class, NeoForgeNetwork.class, NeoForgeJdTurrets.ClientModEvents.class));

    static void assertContent(GameWorld w) {
        // Counts only entries in the jdturrets namespace, in the order item, attribute, sound,
        // entity type, menu and tab, and expects 25, 1, 4, 3, 1 and 1.
        assertEquals(List.of(25L, 1L, 4L, 3L, 1L, 1L), Stream.<Registry<?>>of(ITEM, ATTRIBUTE, SOUND_EVENT, ENTITY_TYPE, MENU, CREATIVE_MODE_TAB)
                .map(r -> r.entries().stream().filter(h -> h.key().location().getNamespace().equals("jdturrets")).count()).toList());
        assertEquals(3, EntityRenderers.PROVIDERS.keySet().stream().filter(t -> t.toString().startsWith("jdturrets:")).count());
        assertTrue(MenuScreens.SCREENS.containsKey(ModMenuTypes.TURRET_CONTAINER_MENU.get()));
        var types = List.of(ModEntities.BASIC_TURRET.get(), ModEntities.SNIPER_TURRET.get(), ModEntities.TANK_TURRET.get());
        // Each type is created with LOAD and not added to the level; its health, damage, attack
        // speed and range are read from the registered default attributes.
        var stats = types.stream().map(t -> t.create(w.level, EntitySpawnReason.LOAD)).map(t -> List.of(t.getHealth(), t.getAttributeValue(Attributes.ATTACK_DAMAGE),
                t.getAttributeValue(Attributes.ATTACK_SPEED), t.getAttributeValue(ModAttributes.ATTACK_RANGE.get()))).toList();
        // The stats are compared as one string, one [health, damage, attack speed, range] list per
        // type in the order basic, sniper, tank.
        assertEquals("[[20.0, 5.0, 1.0, 15.0], [20.0, 20.0, 3.0, 30.0], [100.0, 10.0, 2.0, 8.0]]", stats.toString());
    }

    @Test
    void modBusRegistersTheContent() {
        assertContent(w);
        // The to-server payload for the config packet must be registered with version "1".
        assertEquals("1", PayloadRegistrar.TO_SERVER.get(C2STurretConfigPacket.TYPE).version());
    }

    @Test
    void checkboxPacketReachesTheServerTurret() {
        // This runs the same checkbox flow as TurretMenuTest, but with the packet sent through
        // NeoForge's payload registration.
        TurretMenuTest.clickTurretBox(w);
    }
}
