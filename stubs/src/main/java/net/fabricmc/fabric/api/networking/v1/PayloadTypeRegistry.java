// Stand-in for Fabric API's PayloadTypeRegistry: the codec registered for each payload type.
package net.fabricmc.fabric.api.networking.v1;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public class PayloadTypeRegistry {
    private static final PayloadTypeRegistry SERVERBOUND_PLAY = new PayloadTypeRegistry();
    public final Map<CustomPacketPayload.Type<?>, StreamCodec<? super FriendlyByteBuf, ?>> codecs = new LinkedHashMap<>();

    public static PayloadTypeRegistry serverboundPlay() { return SERVERBOUND_PLAY; }

    /**
     * Returns nothing here, whereas Fabric's register returns the registered type and codec.
     */
    public <T extends CustomPacketPayload> void register(CustomPacketPayload.Type<T> type, StreamCodec<? super FriendlyByteBuf, T> codec) {
        if (codecs.containsKey(type)) throw new IllegalArgumentException("Payload type already registered: " + type.id());
        codecs.put(type, codec);
    }
}
