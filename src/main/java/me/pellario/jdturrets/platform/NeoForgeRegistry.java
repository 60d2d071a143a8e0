/*
 * NeoForge implementation of IRegistry that queues each mod object in a deferred register under
 * the "jdturrets" namespace and hands back a lazy supplier for it. init attaches all six registers
 * to the mod bus; the suppliers return values only after the matching registry event has run.
 * Common code calls the register methods during setup and keeps the suppliers to read later.
 */
package me.pellario.jdturrets.platform;

import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class NeoForgeRegistry implements IRegistry {
    /**
     * The item-specific variant comes from createItems; the others use the generic create with a
     * built-in registry.
     */
    private static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("jdturrets");
    private static final DeferredRegister<Attribute> ATTRIBUTES = DeferredRegister.create(BuiltInRegistries.ATTRIBUTE, "jdturrets");
    private static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(BuiltInRegistries.SOUND_EVENT, "jdturrets");
    private static final DeferredRegister<MenuType<?>> MENU_TYPES = DeferredRegister.create(BuiltInRegistries.MENU, "jdturrets");
    private static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(BuiltInRegistries.ENTITY_TYPE, "jdturrets");
    private static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(BuiltInRegistries.CREATIVE_MODE_TAB, "jdturrets");

    @Override
    public <T extends Item> Supplier<T> registerItem(String id, Supplier<T> item) {
        return ITEMS.register(id, item);
    }

    @Override
    public Supplier<Holder<Attribute>> registerAttribute(String id, Supplier<Attribute> attribute) {
        DeferredHolder<Attribute, Attribute> object = ATTRIBUTES.register(id, attribute);
        // Callers get the registered Holder rather than the bare Attribute, because attribute
        // lookups and modifiers work with holders.
        return object::getDelegate;
    }

    @Override
    public Supplier<SoundEvent> registerSound(String id, Supplier<SoundEvent> sound) {
        return SOUND_EVENTS.register(id, sound);
    }

    @Override
    public <T extends AbstractContainerMenu> Supplier<MenuType<T>> registerMenuType(String id, MyMenuSupplier<T> menuType) {
        // The MenuType is built inside the supplier, so MyMenuSupplier.create is only bound when
        // the menu registry fires; the default feature flags keep the menu always enabled.
        return MENU_TYPES.register(id, () -> new MenuType<>(menuType::create, FeatureFlags.DEFAULT_FLAGS));
    }

    @Override
    public <T extends Entity> Supplier<EntityType<T>> registerEntity(String id, Supplier<EntityType<T>> entityType) {
        return ENTITY_TYPES.register(id, entityType);
    }

    @Override
    public Supplier<CreativeModeTab> registerCreativeTab(String id, Supplier<CreativeModeTab> creativeModeTab) {
        return CREATIVE_MODE_TABS.register(id, creativeModeTab);
    }

    /**
     * Call once with the mod event bus, before registration starts; a register left off the bus
     * keeps its suppliers unbound, and get() on them then fails.
     */
    public static void init(IEventBus bus) {
        ITEMS.register(bus);
        ATTRIBUTES.register(bus);
        SOUND_EVENTS.register(bus);
        MENU_TYPES.register(bus);
        ENTITY_TYPES.register(bus);
        CREATIVE_MODE_TABS.register(bus);
    }

}
