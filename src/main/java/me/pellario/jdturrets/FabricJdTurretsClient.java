/*
 * Client entry point that binds each turret entity type to its GeckoLib renderer and binds the
 * turret container menu type to the screen that displays it.
 */
package me.pellario.jdturrets;

import me.pellario.jdturrets.client.renderer.BasicTurretRenderer;
import me.pellario.jdturrets.client.renderer.SniperTurretRenderer;
import me.pellario.jdturrets.client.renderer.TankTurretRenderer;
import me.pellario.jdturrets.client.screen.TurretContainerScreen;
import me.pellario.jdturrets.init.ModEntities;
import me.pellario.jdturrets.init.ModMenuTypes;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.client.gui.screens.MenuScreens;

public class FabricJdTurretsClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // entity
        EntityRendererRegistry.register(ModEntities.BASIC_TURRET.get(), BasicTurretRenderer::new);
        EntityRendererRegistry.register(ModEntities.SNIPER_TURRET.get(), SniperTurretRenderer::new);
        EntityRendererRegistry.register(ModEntities.TANK_TURRET.get(), TankTurretRenderer::new);
        // screen
        MenuScreens.register(ModMenuTypes.TURRET_CONTAINER_MENU.get(), (menu, playerInventory, title) -> new TurretContainerScreen(menu, playerInventory, title));
    }
}
