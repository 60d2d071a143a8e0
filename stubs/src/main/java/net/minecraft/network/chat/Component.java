// Stand-in for Minecraft's Component: literal or translatable text, resolved through the language file.
package net.minecraft.network.chat;

public interface Component {
    String getString();

    static MutableComponent literal(String text) { return new MutableComponent(text, null); }

    static MutableComponent translatable(String key, Object... args) { return new MutableComponent(key, args); }
}
