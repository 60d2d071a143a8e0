// Stand-in for Minecraft's MutableComponent: a literal text, or a translation key with its arguments, and a colour.
package net.minecraft.network.chat;

import java.util.Arrays;
import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

/**
 * Translatable text is filled in by String.format, not by Minecraft's own translation parser.
 */
public class MutableComponent implements Component {
    private final String text;
    private final Object[] args;
    private ChatFormatting style;

    MutableComponent(String text, Object[] args) {
        this.text = text;
        this.args = args;
    }

    public MutableComponent withStyle(ChatFormatting style) { this.style = style; return this; }

    @Override
    public String getString() {
        if (args == null) return text;
        Object[] shown = Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray();
        return String.format(Language.getInstance().getOrDefault(text), shown);
    }

    @Override public String toString() { return getString(); }
}
