// Stand-in for Minecraft's Registry: entries by Identifier, in registration order.
package net.minecraft.core;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<Identifier, Holder.Reference<T>> entries = new LinkedHashMap<>();
    private final Function<ResourceKey<T>, T> loader;

    public Registry(ResourceKey<? extends Registry<T>> key, Function<ResourceKey<T>, T> loader) {
        this.key = key;
        this.loader = loader;
    }

    public Registry(ResourceKey<? extends Registry<T>> key) { this(key, k -> null); }

    public static <V, T extends V> T register(Registry<V> registry, Identifier id, T value) {
        registerForHolder(registry, id, value);
        return value;
    }

    public static <T> Holder.Reference<T> registerForHolder(Registry<T> registry, Identifier id, T value) {
        // Registration stays open here, whereas the game freezes its registries after startup.
        if (registry.entries.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id);
        Holder.Reference<T> holder = new Holder.Reference<>(ResourceKey.create(registry.key, id), value);
        registry.entries.put(id, holder);
        return holder;
    }

    public ResourceKey<? extends Registry<T>> key() { return key; }

    public Holder.Reference<T> getOrThrow(ResourceKey<T> id) {
        Holder.Reference<T> holder = entries.get(id.location());
        if (holder == null) {
            // A key not yet present is loaded and registered here, whereas the game's getOrThrow
            // throws for any missing key.
            T loaded = loader.apply(id);
            if (loaded == null) throw new IllegalStateException("Missing key in " + key.location() + ": " + id.location());
            holder = registerForHolder(this, id.location(), loaded);
        }
        return holder;
    }

    public T getValue(Identifier id) { Holder.Reference<T> h = entries.get(id); return h == null ? null : h.value(); }

    public Identifier getKey(T value) {
        for (Holder.Reference<T> h : entries.values()) if (h.value() == value) return h.key().location();
        return null;
    }

    public Collection<Holder.Reference<T>> entries() { return entries.values(); }
}
