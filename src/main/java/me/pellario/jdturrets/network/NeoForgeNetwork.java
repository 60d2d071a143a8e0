/*
 * Registers the one client-to-server turret config payload and routes each received packet to its
 * own handle method with the sending player.
 */
package me.pellario.jdturrets.network;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

@EventBusSubscriber(modid = "jdturrets")
public class NeoForgeNetwork {
    @SubscribeEvent
    static void init(final RegisterPayloadHandlersEvent e) {
        // The version string must match on both sides for the connection to accept this channel.
        PayloadRegistrar registrar = e.registrar("1");
        registrar.playToServer(
                C2STurretConfigPacket.TYPE, C2STurretConfigPacket.STREAM_CODEC,
                (payload, ctx) -> payload.handle((ServerPlayer) ctx.player())
        );
    }
}
