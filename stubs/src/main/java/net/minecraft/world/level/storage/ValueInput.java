// Stand-in for Minecraft's ValueInput: reads an entity's save data from a plain map.
package net.minecraft.world.level.storage;

import com.mojang.serialization.Codec;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public class ValueInput {
    private final Map<String, Object> data;

    public ValueInput(Map<String, Object> data) { this.data = data; }

    public <T> Optional<T> read(String key, Codec<T> codec) { return Optional.ofNullable(data.get(key)).map(codec::decode); }
    /**
     * These getters throw ClassCastException when the stored value has another type, where the
     * game's input gives the fallback.
     */
    public boolean getBooleanOr(String key, boolean fallback) { return (Boolean) data.getOrDefault(key, fallback); }
    public String getStringOr(String key, String fallback) { return (String) data.getOrDefault(key, fallback); }
    public byte getByteOr(String key, byte fallback) { return (Byte) data.getOrDefault(key, fallback); }
    public int getIntOr(String key, int fallback) { return (Integer) data.getOrDefault(key, fallback); }

    public <T> List<T> listOrEmpty(String key, Codec<T> codec) {
        return ((List<?>) data.getOrDefault(key, List.of())).stream().map(codec::decode).toList();
    }
}
