// Stand-in for Fabric API's ClientPlayNetworking: sends a payload through its codec to the server's receiver.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public class ClientPlayNetworking {
    @SuppressWarnings("unchecked")
    public static void send(CustomPacketPayload payload) {
        // Round-trips the payload through its codec and calls the server receiver at once with the
        // client's player, where Fabric sends it over the connection.
        StreamCodec<FriendlyByteBuf, CustomPacketPayload> codec = (StreamCodec<FriendlyByteBuf, CustomPacketPayload>) PayloadTypeRegistry.serverboundPlay().codecs.get(payload.type());
        if (codec == null) throw new IllegalArgumentException("Payload type not registered: " + payload.type().id());
        FriendlyByteBuf buf = new FriendlyByteBuf();
        codec.encode(buf, payload);
        CustomPacketPayload received = codec.decode(buf);
        var handler = (ServerPlayNetworking.PlayPayloadHandler<CustomPacketPayload>) ServerPlayNetworking.RECEIVERS.get(payload.type());
        if (handler != null) handler.receive(received, new ServerPlayNetworking.Context(Minecraft.getInstance().player));
    }
}
