// Stand-in for Minecraft's UUIDUtil.
package net.minecraft.core;

import com.mojang.serialization.Codec;
import java.util.UUID;

public class UUIDUtil {
    /**
     * Encodes a string here, whereas the game encodes four ints.
     */
    public static final Codec<UUID> CODEC = Codec.of(UUID::toString, data -> UUID.fromString((String) data));
}
