// Stand-in for NeoForge's PayloadRegistrar: the codec and server handler of each serverbound payload.
package net.neoforged.neoforge.network.registration;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class PayloadRegistrar {
    public static final Map<CustomPacketPayload.Type<?>, Registration<?>> TO_SERVER = new LinkedHashMap<>();
    private final String version;

    public PayloadRegistrar(String version) { this.version = version; }

    public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> type, StreamCodec<? super FriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        // The version is stored but never compared here, whereas NeoForge matches it with the
        // other side.
        if (TO_SERVER.putIfAbsent(type, new Registration<>(version, codec, handler)) != null) throw new IllegalStateException("Payload already registered: " + type.id());
        return this;
    }

    public record Registration<T extends CustomPacketPayload>(String version, StreamCodec<? super FriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {}
}
