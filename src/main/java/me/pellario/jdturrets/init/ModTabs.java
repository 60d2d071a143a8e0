/*
 * Registers the mod's creative tab, which shows the chip base as its icon and lists every item
 * registered in ModItems in a fixed order. The item list is a callback, so the item suppliers are
 * resolved when the tab contents are built, not when the tab is registered.
 */
package me.pellario.jdturrets.init;

import java.util.function.Supplier;

import me.pellario.jdturrets.platform.Services;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;

public class ModTabs {
    /**
     * Placed in the top row at column 1; the registry name and the title key both use mob_tab.
     */
    public static final Supplier<CreativeModeTab> MOD_TAB = Services.REGISTRY.registerCreativeTab("mob_tab",
            () -> CreativeModeTab.builder(CreativeModeTab.Row.TOP, 1)
                    .title(Component.translatable("itemGroup.jdturrets.mob_tab"))
                    .icon(() -> ModItems.CHIP_BASE.get().getDefaultInstance())
                    .displayItems((parameters, output) -> {
                        // The accept order is the display order: the wrench, the three turret
                        // items, then ammo.
                        output.accept(ModItems.WRENCH.get());
                        output.accept(ModItems.BASIC_TURRET_ITEM.get());
                        output.accept(ModItems.SNIPER_TURRET_ITEM.get());
                        output.accept(ModItems.TANK_TURRET_ITEM.get());
                        output.accept(ModItems.TURRET_AMMO.get());

                        // The bare chip base comes before the upgrade chips.
                        output.accept(ModItems.CHIP_BASE.get());

                        // Upgrade chips run by tier (iron, golden, diamond, netherite), and within
                        // each tier by damage, health, range and reload, which differs from the
                        // declaration order in ModItems.
                        output.accept(ModItems.IRON_DAMAGE_CHIP.get());
                        output.accept(ModItems.IRON_HEALTH_CHIP.get());
                        output.accept(ModItems.IRON_RANGE_CHIP.get());
                        output.accept(ModItems.IRON_RELOAD_CHIP.get());

                        output.accept(ModItems.GOLDEN_DAMAGE_CHIP.get());
                        output.accept(ModItems.GOLDEN_HEALTH_CHIP.get());
                        output.accept(ModItems.GOLDEN_RANGE_CHIP.get());
                        output.accept(ModItems.GOLDEN_RELOAD_CHIP.get());

                        output.accept(ModItems.DIAMOND_DAMAGE_CHIP.get());
                        output.accept(ModItems.DIAMOND_HEALTH_CHIP.get());
                        output.accept(ModItems.DIAMOND_RANGE_CHIP.get());
                        output.accept(ModItems.DIAMOND_RELOAD_CHIP.get());

                        output.accept(ModItems.NETHERITE_DAMAGE_CHIP.get());
                        output.accept(ModItems.NETHERITE_HEALTH_CHIP.get());
                        output.accept(ModItems.NETHERITE_RANGE_CHIP.get());
                        output.accept(ModItems.NETHERITE_RELOAD_CHIP.get());

                        // Special chips come last; potato is listed after the other two although
                        // it is declared before them.
                        output.accept(ModItems.INFINITY_AMMO_CHIP.get());
                        output.accept(ModItems.SELF_REPAIR_CHIP.get());
                        output.accept(ModItems.POTATO_CHIP.get());
                    })
                    .build()
    );

    public static void init() {}
}
