/*
 * Implements the registration interface on Fabric by writing each object straight into the
 * matching built-in registry under the jdturrets namespace. Each method calls its supplier once,
 * at registration time, and returns a supplier that hands back that already-registered instance on
 * every get. Because registration is immediate, these methods must run during mod initialization,
 * before the built-in registries are frozen.
 */
package me.pellario.jdturrets.platform;

import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;

public class FabricRegistry implements IRegistry {

    @Override
    public <T extends Item> Supplier<T> registerItem(String id, Supplier<T> item) {
        T registered = Registry.register(BuiltInRegistries.ITEM, Identifier.fromNamespaceAndPath("jdturrets", id),
                item.get());
        // The lambda captures the registered instance, not the input supplier, so the input
        // supplier is never called again.
        return () -> registered;
    }

    @Override
    public Supplier<Holder<Attribute>> registerAttribute(String id, Supplier<Attribute> attribute) {
        // Registered for a holder because the interface returns Holder<Attribute> rather than the
        // bare attribute.
        Holder.Reference<Attribute> registered = Registry.registerForHolder(BuiltInRegistries.ATTRIBUTE,
                Identifier.fromNamespaceAndPath("jdturrets", id), attribute.get());
        return () -> registered;
    }

    @Override
    public Supplier<SoundEvent> registerSound(String id, Supplier<SoundEvent> sound) {
        SoundEvent registered = Registry.register(BuiltInRegistries.SOUND_EVENT,
                Identifier.fromNamespaceAndPath("jdturrets", id), sound.get());
        return () -> registered;
    }

    @Override
    public <T extends AbstractContainerMenu> Supplier<MenuType<T>> registerMenuType(String id,
            MyMenuSupplier<T> menuType) {
        // Adapts the factory into a MenuType through a method reference, enabled under the default
        // feature flags so no experimental flag is needed.
        MenuType<T> registered = Registry.register(BuiltInRegistries.MENU,
                Identifier.fromNamespaceAndPath("jdturrets", id),
                new MenuType<>(menuType::create, FeatureFlags.DEFAULT_FLAGS));
        return () -> registered;
    }

    @Override
    public <T extends Entity> Supplier<EntityType<T>> registerEntity(String id, Supplier<EntityType<T>> entityType) {
        EntityType<T> registered = Registry.register(BuiltInRegistries.ENTITY_TYPE,
                Identifier.fromNamespaceAndPath("jdturrets", id),
                entityType.get());
        return () -> registered;
    }

    @Override
    public Supplier<CreativeModeTab> registerCreativeTab(String id, Supplier<CreativeModeTab> creativeModeTab) {
        CreativeModeTab registered = Registry.register(BuiltInRegistries.CREATIVE_MODE_TAB,
                Identifier.fromNamespaceAndPath("jdturrets", id),
                creativeModeTab.get());
        return () -> registered;
    }
}
