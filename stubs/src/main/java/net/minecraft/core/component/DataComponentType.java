// Stand-in for Minecraft's DataComponentType: a typed key for stack data.
package net.minecraft.core.component;

public record DataComponentType<T>(String name) {}
