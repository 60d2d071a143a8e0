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
        T registry = Registry.register(BuiltInRegistries.ITEM, Identifier.fromNamespaceAndPath("jdturrets", id),
                item.get());
        return () -> registry;
    }

    @Override
    public Supplier<Holder<Attribute>> registerAttribute(String id, Supplier<Attribute> attribute) {
        Holder.Reference<Attribute> registry = Registry.registerForHolder(BuiltInRegistries.ATTRIBUTE,
                Identifier.fromNamespaceAndPath("jdturrets", id), attribute.get());
        return () -> registry;
    }

    @Override
    public Supplier<SoundEvent> registerSound(String id, Supplier<SoundEvent> sound) {
        SoundEvent registry = Registry.register(BuiltInRegistries.SOUND_EVENT,
                Identifier.fromNamespaceAndPath("jdturrets", id), sound.get());
        return () -> registry;
    }

    @Override
    public <T extends AbstractContainerMenu> Supplier<MenuType<T>> registerMenuType(String id,
            MyMenuSupplier<T> menuType) {
        MenuType<T> registry = Registry.register(BuiltInRegistries.MENU,
                Identifier.fromNamespaceAndPath("jdturrets", id),
                new MenuType<>(menuType::create, FeatureFlags.DEFAULT_FLAGS));
        return () -> registry;
    }

    @Override
    public <T extends Entity> Supplier<EntityType<T>> registerEntity(String id, Supplier<EntityType<T>> entityType) {
        EntityType<T> registry = Registry.register(BuiltInRegistries.ENTITY_TYPE,
                Identifier.fromNamespaceAndPath("jdturrets", id),
                entityType.get());
        return () -> registry;
    }

    @Override
    public Supplier<CreativeModeTab> registerCreativeTab(String id, Supplier<CreativeModeTab> creativeModeTab) {
        CreativeModeTab registry = Registry.register(BuiltInRegistries.CREATIVE_MODE_TAB,
                Identifier.fromNamespaceAndPath("jdturrets", id),
                creativeModeTab.get());
        return () -> registry;
    }
}
