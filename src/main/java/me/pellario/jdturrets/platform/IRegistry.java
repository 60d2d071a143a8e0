/*
 * Declares a loader-neutral way to register items, attributes, sounds, menus, entities and
 * creative tabs by id. Each call returns a supplier for the registered object, so shared code
 * never touches a loader's registry directly.
 */
package me.pellario.jdturrets.platform;

import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;

public interface IRegistry {

    <T extends Item> Supplier<T> registerItem(String name, Supplier<T> item);

    Supplier<Holder<Attribute>> registerAttribute(String name, Supplier<Attribute> attribute);

    Supplier<SoundEvent> registerSound(String name, Supplier<SoundEvent> sound);

    <T extends AbstractContainerMenu> Supplier<MenuType<T>> registerMenuType(String id,
            MyMenuSupplier<T> menuType);

    <T extends Entity> Supplier<EntityType<T>> registerEntity(String id, Supplier<EntityType<T>> entityType);

    Supplier<CreativeModeTab> registerCreativeTab(String id, Supplier<CreativeModeTab> creativeModeTab);

    @FunctionalInterface
    public interface MyMenuSupplier<T extends AbstractContainerMenu> {
        T create(int containerId, Inventory playerInventory);
    }
}
