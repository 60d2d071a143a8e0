/*
 * Adds an anvil recipe: exactly one chip base on the left plus an enchanted book storing Infinity
 * on the right yields an infinity ammo chip for 8 levels. The check runs before the anvil's own
 * result calculation and cancels it only when the recipe matches. Every other combination falls
 * through to normal anvil behavior.
 */
package me.pellario.jdturrets.mixin;

import me.pellario.jdturrets.init.ModItems;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.DataSlot;
import net.minecraft.world.inventory.ItemCombinerMenu;
import net.minecraft.world.inventory.ItemCombinerMenuSlotDefinition;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.item.enchantment.ItemEnchantments;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(AnvilMenu.class)
public abstract class AnvilMenuMixin extends ItemCombinerMenu {

    /**
     * Shadows the anvil's level-cost slot, which the anvil screen shows and which is charged when
     * the result is taken.
     */
    @Shadow
    @Final
    private DataSlot cost;

    /**
     * Mixin classes are never instantiated. This constructor exists only because the superclass
     * has no no-argument constructor.
     */
    public AnvilMenuMixin(@Nullable MenuType<?> menuType, int containerId, Inventory playerInventory,
                          ContainerLevelAccess access, ItemCombinerMenuSlotDefinition slotDefinition) {
        super(menuType, containerId, playerInventory, access, slotDefinition);
    }

    @Inject(method = "createResult", at = @At("HEAD"), cancellable = true)
    public void createInfinityAmmoChip(CallbackInfo ci) {
        ItemStack baseStack = this.inputSlots.getItem(0);
        ItemStack materialStack = this.inputSlots.getItem(1);
        // A count of exactly one is required, so a stack of several chip bases gets the normal
        // anvil result instead.
        if (baseStack.is(ModItems.CHIP_BASE.get()) && baseStack.getCount() == 1) {
            ItemEnchantments enchantments = materialStack.get(DataComponents.STORED_ENCHANTMENTS);
            // Items without stored enchantments return here without cancelling, which leaves the
            // vanilla result in place.
            if (enchantments == null) return;
            int infinityLevel = enchantments
                    .getLevel(player.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.INFINITY));
            if (materialStack.is(Items.ENCHANTED_BOOK) && infinityLevel > 0) {
                cost.set(8);
                // A default instance carries nothing over from the inputs. Cancelling right after
                // stops the vanilla calculation from overwriting this slot and the cost.
                resultSlots.setItem(0, ModItems.INFINITY_AMMO_CHIP.get().getDefaultInstance());
                ci.cancel();
                return;
            }
        }
    }
}
