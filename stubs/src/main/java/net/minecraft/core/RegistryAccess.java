// Stand-in for Minecraft's RegistryAccess: the built-in registries plus the data-driven ones.
package net.minecraft.core;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;

public class RegistryAccess {
    public static final RegistryAccess INSTANCE = new RegistryAccess();

    @SuppressWarnings("unchecked")
    public <T> Registry<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key) {
        // Searches BuiltInRegistries.ALL, which here also holds damage types and enchantments.
        for (Registry<?> registry : BuiltInRegistries.ALL) if (registry.key().equals(key)) return (Registry<T>) registry;
        throw new IllegalStateException("Missing registry: " + key.location());
    }
}
