/*
 * Checks anvil recipes for the chip base: one chip base with a level 1 Infinity book becomes an
 * infinity ammo chip, and every other input is left to the anvil's normal handling.
 */
package me.pellario.jdturrets;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;
import me.pellario.jdturrets.init.ModItems;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import org.junit.jupiter.api.Test;

import static net.minecraft.world.item.enchantment.Enchantments.*;

class AnvilTest {
    GameWorld w = new GameWorld();

    /**
     * Puts a chip base stack of the given size on the left, and either an iron ingot (when stored
     * is null) or a book storing the enchantment at level 1 on the right. It asserts the level
     * cost and returns the output slot.
     */
    ItemStack anvil(int chips, ResourceKey<Enchantment> stored, int cost) {
        ItemStack right = new ItemStack(stored == null ? Items.IRON_INGOT : Items.ENCHANTED_BOOK);
        if (stored != null) right.set(DataComponents.STORED_ENCHANTMENTS, new ItemEnchantments(Map.of(w.level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(stored), 1)));
        AnvilMenu menu = new AnvilMenu(1, w.player.getInventory());
        menu.getSlot(0).set(new ItemStack(ModItems.CHIP_BASE.get(), chips));
        menu.getSlot(1).set(right);
        assertEquals(cost, menu.getCost());
        return menu.getSlot(2).getItem();
    }

    /**
     * The infinity chip recipe costs 8 levels.
     */
    @Test
    void chipBaseAndInfinityBookMakeInfinityChip() {
        assertTrue(anvil(1, INFINITY, 8).is(ModItems.INFINITY_AMMO_CHIP.get()));
    }

    /**
     * Two chip bases, or a Vanishing Curse book, give back a chip base at cost 1; an iron ingot
     * gives no output and costs 0.
     */
    @Test
    void otherInputsGetTheAnvilsOwnResult() {
        assertTrue(anvil(2, INFINITY, 1).is(ModItems.CHIP_BASE.get()));
        assertTrue(anvil(1, VANISHING_CURSE, 1).is(ModItems.CHIP_BASE.get()));
        assertTrue(anvil(1, null, 0).isEmpty());
    }
}
