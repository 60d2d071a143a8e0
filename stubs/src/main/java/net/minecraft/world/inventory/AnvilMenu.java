// Stand-in for Minecraft's AnvilMenu: its own result is the left item with the right book's enchantments, for their levels.
package net.minecraft.world.inventory;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;

public class AnvilMenu extends ItemCombinerMenu {
    private final DataSlot cost = DataSlot.standalone();

    public AnvilMenu(int containerId, Inventory playerInventory) {
        // Because the menu type is null, getType returns null here rather than Minecraft's anvil
        // menu type.
        super(null, containerId, playerInventory, ContainerLevelAccess.NULL, new ItemCombinerMenuSlotDefinition(2));
        addDataSlot(cost);
    }

    @Override
    public void createResult() {
        ItemStack left = inputSlots.getItem(0);
        ItemEnchantments book = inputSlots.getItem(1).get(DataComponents.STORED_ENCHANTMENTS);
        if (left.isEmpty() || book == null) {
            resultSlots.setItem(0, ItemStack.EMPTY);
            cost.set(0);
            return;
        }
        ItemStack result = left.copy();
        ItemEnchantments had = left.get(DataComponents.ENCHANTMENTS);
        Map<Holder<Enchantment>, Integer> levels = new HashMap<>(had == null ? Map.of() : had.levels());
        // Equal levels are not raised and conflicting enchantments are kept, unlike Minecraft's
        // anvil.
        book.levels().forEach((e, level) -> levels.merge(e, level, Math::max));
        result.set(DataComponents.ENCHANTMENTS, new ItemEnchantments(levels));
        resultSlots.setItem(0, result);
        cost.set(levels.values().stream().mapToInt(Integer::intValue).sum());
    }

    public int getCost() { return cost.get(); }
}
