/*
 * Creates the mod's network channel and registers the client-to-server turret config packet, whose
 * handler runs the payload on the server thread against the sending player.
 */
package me.pellario.jdturrets.network;

import java.util.Optional;

import net.minecraft.resources.Identifier;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class ForgeNetworking {
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            Identifier.fromNamespaceAndPath("jdturrets", "main"),
            () -> "1",
            (version) -> "1".equals(version),
            (version) -> "1".equals(version));

    public static void init() {
        // Message ids must be unique within the channel; any further message type needs its own
        // id.
        int id = 0;
        CHANNEL.registerMessage(id, C2STurretConfigPacket.class,
                C2STurretConfigPacket::write,
                C2STurretConfigPacket::read,
                (payload, ctxSupplier) -> {
                    NetworkEvent.Context ctx = ctxSupplier.get();
                    // Packets arrive on the network thread, so handling is queued onto the main
                    // game thread before it touches world state.
                    ctx.enqueueWork(() -> {
                        payload.handle(ctx.getSender());
                    });
                    ctx.setPacketHandled(true);
                },
                Optional.of(NetworkDirection.PLAY_TO_SERVER)
        );
    }
}
