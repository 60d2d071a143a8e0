/*
 * Sets up the turret mod under NeoForge: the constructor runs the shared setup, attaches the
 * deferred registries to the mod event bus, and subscribes this instance so initAttribute runs.
 * The nested client class holds the client-only hooks that bind entity renderers and the container
 * screen to the registered types. Every lookup here goes through a registry supplier, so it works
 * only once the registries have been filled.
 */
package me.pellario.jdturrets;

import me.pellario.jdturrets.client.renderer.BasicTurretRenderer;
import me.pellario.jdturrets.client.renderer.SniperTurretRenderer;
import me.pellario.jdturrets.client.renderer.TankTurretRenderer;
import me.pellario.jdturrets.client.screen.TurretContainerScreen;
import me.pellario.jdturrets.entity.BasicTurret;
import me.pellario.jdturrets.entity.SniperTurret;
import me.pellario.jdturrets.entity.TankTurret;
import me.pellario.jdturrets.init.ModEntities;
import me.pellario.jdturrets.init.ModMenuTypes;
import me.pellario.jdturrets.platform.NeoForgeRegistry;

import net.minecraft.client.renderer.entity.EntityRenderers;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;

@Mod("jdturrets")
public class NeoForgeJdTurrets {

    public NeoForgeJdTurrets(IEventBus eventBus) {
        CommonClass.init();
        // Must run during construction, before registry events fire; otherwise the deferred
        // registries are never attached and every later get() has nothing to resolve.
        NeoForgeRegistry.init(eventBus);

        // Needed because initAttribute is an instance method; static-only auto-subscription would
        // never call it.
        eventBus.register(this);
    }

    @SubscribeEvent
    public void initAttribute(EntityAttributeCreationEvent e) {
        e.put(ModEntities.BASIC_TURRET.get(), BasicTurret.createAttribute().build());
        e.put(ModEntities.SNIPER_TURRET.get(), SniperTurret.createAttribute().build());
        e.put(ModEntities.TANK_TURRET.get(), TankTurret.createAttribute().build());
    }

    /**
     * Limited to the physical client so that renderer and screen classes are never loaded on a
     * dedicated server.
     */
    @EventBusSubscriber(modid = "jdturrets", value = Dist.CLIENT)
    public static class ClientModEvents {

        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            EntityRenderers.register(ModEntities.BASIC_TURRET.get(), BasicTurretRenderer::new);
            EntityRenderers.register(ModEntities.SNIPER_TURRET.get(), SniperTurretRenderer::new);
            EntityRenderers.register(ModEntities.TANK_TURRET.get(), TankTurretRenderer::new);
        }

        @SubscribeEvent
        public static void onRegisterMenus(RegisterMenuScreensEvent e) {
            // Ties the registered container menu type to its screen, so opening that menu on the
            // client shows TurretContainerScreen.
            e.register(ModMenuTypes.TURRET_CONTAINER_MENU.get(), TurretContainerScreen::new);
        }


    }

}
