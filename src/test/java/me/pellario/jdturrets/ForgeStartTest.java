/*
 * Starts the mod through its Forge entry and client event classes, then runs the content checks
 * shared with NeoForge and the menu checkbox flow.
 */
package me.pellario.jdturrets;

import static org.junit.jupiter.api.Assertions.assertEquals;

import me.pellario.jdturrets.network.C2STurretConfigPacket;
import net.minecraftforge.network.NetworkRegistry;
import org.junit.jupiter.api.Test;
import stubs.start.ForgeStart;

class ForgeStartTest {
    final GameWorld w = new GameWorld(() -> ForgeStart.load(ForgeJdTurrets.class, ForgeJdTurrets.ClientModEvents.class));

    @Test
    void modBusRegistersTheContent() {
        NeoForgeStartTest.assertContent(w);
        var c = NetworkRegistry.CHANNELS.get(0);
        // The first registered channel is jdturrets:main with protocol 1, and the config packet
        // takes message index 0.
        assertEquals("jdturrets:main 1 0", c.getName() + " " + c.getProtocolVersion() + " " + c.getMessages().get(C2STurretConfigPacket.class).index());
    }

    @Test
    void checkboxPacketReachesTheServerTurret() {
        // The server turret's filter must become 15 after the click on the client screen, so the
        // packet has to cross the Forge channel.
        TurretMenuTest.clickTurretBox(w);
    }
}
