/*
 * Registers the turret container menu type by handing the menu's constructor reference to the
 * platform registry service, and keeps the resulting supplier.
 */
package me.pellario.jdturrets.init;

import java.util.function.Supplier;

import me.pellario.jdturrets.entity.inventory.TurretContainerMenu;
import me.pellario.jdturrets.platform.Services;

import net.minecraft.world.inventory.MenuType;

public class ModMenuTypes {
    public static Supplier<MenuType<TurretContainerMenu>> TURRET_CONTAINER_MENU = Services.REGISTRY.registerMenuType(
            "turret_container_menu",
            TurretContainerMenu::new
    );

    public static void init() {}
}
