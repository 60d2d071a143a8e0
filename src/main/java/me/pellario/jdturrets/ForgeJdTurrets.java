/*
 * Bootstraps the mod under Forge: the constructor runs shared setup, attaches the deferred
 * registers and the network channel, then subscribes the instance so turret attribute defaults can
 * be supplied once entity types exist. A nested client-only subscriber binds each turret entity
 * type to its renderer and the turret menu type to its screen.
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
import me.pellario.jdturrets.network.ForgeNetworking;
import me.pellario.jdturrets.platform.ForgeRegistry;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("jdturrets")
public class ForgeJdTurrets {

    public ForgeJdTurrets() {
        // Everything here hooks onto the mod event bus, where registry and lifecycle events are
        // posted, not the game event bus.
        IEventBus eventBus = FMLJavaModLoadingContext.get().getModEventBus();

        CommonClass.init();
        ForgeRegistry.init(eventBus);
        ForgeNetworking.init();

        // Registering the instance rather than the class is what lets the non-static initAttribute
        // receive its event.
        eventBus.register(this);
    }

    @SubscribeEvent
    public void initAttribute(EntityAttributeCreationEvent e) {
        // Every turret entity type needs its attribute defaults put here; the .get() calls work
        // because registration has finished before this event is posted.
        e.put(ModEntities.BASIC_TURRET.get(), BasicTurret.createAttribute().build());
        e.put(ModEntities.SNIPER_TURRET.get(), SniperTurret.createAttribute().build());
        e.put(ModEntities.TANK_TURRET.get(), TankTurret.createAttribute().build());
    }

    @Mod.EventBusSubscriber(modid = "jdturrets", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class ClientModEvents {
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            EntityRenderers.register(ModEntities.BASIC_TURRET.get(), BasicTurretRenderer::new);
            EntityRenderers.register(ModEntities.SNIPER_TURRET.get(), SniperTurretRenderer::new);
            EntityRenderers.register(ModEntities.TANK_TURRET.get(), TankTurretRenderer::new);

            // Screen registration is queued onto the main thread because client setup handlers may
            // run in parallel with those of other mods.
            event.enqueueWork(() -> {
                MenuScreens.register(ModMenuTypes.TURRET_CONTAINER_MENU.get(), (menu, inventory, title) -> {
                    return new TurretContainerScreen(menu, inventory, title);
                });
            });
        }
    }
}
