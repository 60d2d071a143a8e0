// Stand-in for Minecraft's ItemEnchantments: enchantment levels on a stack.
package net.minecraft.world.item.enchantment;

import java.util.Map;
import net.minecraft.core.Holder;

public record ItemEnchantments(Map<Holder<Enchantment>, Integer> levels) {
    public int getLevel(Holder<Enchantment> enchantment) { return levels.getOrDefault(enchantment, 0); }
}
