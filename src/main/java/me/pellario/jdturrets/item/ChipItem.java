/*
 * A chip item whose tooltip hides attribute modifiers. On each inventory tick it checks the stack
 * for the Infinity enchantment and, if found, swaps the stack for an infinity ammo chip. The check
 * reads the stack's ENCHANTMENTS component, so however a plain chip gains Infinity, it upgrades
 * the next time it ticks in a player's inventory.
 */
package me.pellario.jdturrets.item;

import me.pellario.jdturrets.init.ModItems;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.item.enchantment.ItemEnchantments;

import org.jetbrains.annotations.Nullable;

public class ChipItem extends Item {
    public ChipItem(Properties properties) {
        super(properties
                .component(DataComponents.TOOLTIP_DISPLAY, TooltipDisplay.DEFAULT.withHidden(DataComponents.ATTRIBUTE_MODIFIERS, true)));
    }

    @Override
    public void inventoryTick(ItemStack stack, ServerLevel level, Entity entity, @Nullable EquipmentSlot equipmentSlot) {
        // Stacks without an enchantments component skip the lookup and only run the default tick.
        ItemEnchantments enchantments = stack.get(DataComponents.ENCHANTMENTS);
        if (enchantments == null) {
            super.inventoryTick(stack, level, entity, equipmentSlot);
            return;
        }
        int infinityLevel = enchantments
                .getLevel(level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.INFINITY));
        if (infinityLevel > 0) {
            // The replacement is a fresh one-item stack with no components, so none of the old
            // stack's enchantments carry over.
            ItemStack newStack = new ItemStack(ModItems.INFINITY_AMMO_CHIP.get());
            if (entity instanceof Player player) {
                for (int slotId = 0; slotId < player.getInventory().getContainerSize(); slotId++) {
                    // Slots are matched by object identity, not item type, so only the exact stack
                    // being ticked is replaced, in the first slot that holds it. Non-player
                    // holders keep the enchanted stack.
                    if (player.getInventory().getItem(slotId) == stack) {
                        player.getInventory().setItem(slotId, newStack);
                        break;
                    }
                }
            }
        }
        super.inventoryTick(stack, level, entity, equipmentSlot);
    }
}
