/*
 * Forge implementation of the registration interface: each register method queues an entry on the
 * deferred register for its registry, under the jdturrets namespace, and returns a supplier that
 * resolves only after Forge has run registration. The static init must attach every deferred
 * register to the mod event bus, and entries have to be queued before the registration events
 * fire.
 */
package me.pellario.jdturrets.platform;

import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ForgeRegistry implements IRegistry {
    /**
     * Static, so entries queued through any instance of this class land in the same registers that
     * init attaches.
     */
    private static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "jdturrets");
    private static final DeferredRegister<Attribute> ATTRIBUTES = DeferredRegister.create(ForgeRegistries.ATTRIBUTES, "jdturrets");
    private static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(Registries.SOUND_EVENT, "jdturrets");
    private static final DeferredRegister<MenuType<?>> MENU_TYPES = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "jdturrets");
    private static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "jdturrets");
    private static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "jdturrets");

    @Override
    public <T extends Item> Supplier<T> registerItem(String id, Supplier<T> item) {
        return ITEMS.register(id, item);
    }

    @Override
    public Supplier<Holder<Attribute>> registerAttribute(String id, Supplier<Attribute> attribute) {
        RegistryObject<Attribute> object = ATTRIBUTES.register(id, attribute);
        // Callers get the registered holder rather than the raw attribute; orElseThrow throws if
        // the supplier is read before the attribute has been registered.
        return () -> object.getHolder().orElseThrow();
    }

    @Override
    public Supplier<SoundEvent> registerSound(String id, Supplier<SoundEvent> sound) {
        return SOUND_EVENTS.register(id, sound);
    }

    @Override
    public <T extends AbstractContainerMenu> Supplier<MenuType<T>> registerMenuType(String id, MyMenuSupplier<T> menuType) {
        // Wraps the caller's factory in a MenuType enabled under the default feature flags; the
        // type itself is built lazily when registration runs.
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

    public static void init(IEventBus bus) {
        // Without this attachment the queued entries are never registered, and their suppliers
        // fail when read.
        ITEMS.register(bus);
        ATTRIBUTES.register(bus);
        SOUND_EVENTS.register(bus);
        MENU_TYPES.register(bus);
        ENTITY_TYPES.register(bus);
        CREATIVE_MODE_TABS.register(bus);
    }
}
