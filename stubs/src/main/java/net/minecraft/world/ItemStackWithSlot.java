// Stand-in for Minecraft's ItemStackWithSlot: a stack saved with its slot.
package net.minecraft.world;

import com.mojang.serialization.Codec;
import java.util.Map;
import net.minecraft.world.item.ItemStack;

public record ItemStackWithSlot(int slot, ItemStack stack) {
    public static final Codec<ItemStackWithSlot> CODEC = Codec.of(
            s -> Map.of("Slot", s.slot, "Item", ItemStack.CODEC.encode(s.stack)),
            data -> new ItemStackWithSlot((Integer) ((Map<?, ?>) data).get("Slot"), ItemStack.CODEC.decode(((Map<?, ?>) data).get("Item"))));
}
