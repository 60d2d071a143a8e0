// Stand-in for Minecraft's ValueOutput: writes an entity's save data as a plain map.
package net.minecraft.world.level.storage;

import com.mojang.serialization.Codec;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ValueOutput {
    private final Map<String, Object> data = new LinkedHashMap<>();

    /**
     * The game's ValueOutput has no accessor like this for the written data.
     */
    public Map<String, Object> data() { return data; }
    public <T> void store(String key, Codec<T> codec, T value) { data.put(key, codec.encode(value)); }
    public void putBoolean(String key, boolean value) { data.put(key, value); }
    public void putString(String key, String value) { data.put(key, value); }
    public void putByte(String key, byte value) { data.put(key, value); }
    public void putInt(String key, int value) { data.put(key, value); }

    public <T> TypedOutputList<T> list(String key, Codec<T> codec) {
        List<Object> list = new ArrayList<>();
        data.put(key, list);
        return value -> list.add(codec.encode(value));
    }

    public interface TypedOutputList<T> {
        void add(T value);
    }
}
