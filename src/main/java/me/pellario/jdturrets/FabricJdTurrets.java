/*
 * Fabric's common entry point. It first runs the shared CommonClass.init, then attaches a default
 * attribute set to each of the three turret entity types, and registers the serverbound turret
 * config payload. Its receiver hands each arriving payload to the payload's own handle method,
 * together with the player who sent it.
 */
package me.pellario.jdturrets;

import me.pellario.jdturrets.entity.BasicTurret;
import me.pellario.jdturrets.entity.SniperTurret;
import me.pellario.jdturrets.entity.TankTurret;
import me.pellario.jdturrets.init.ModEntities;
import me.pellario.jdturrets.network.C2STurretConfigPacket;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;

public class FabricJdTurrets implements ModInitializer {
    @Override
    public void onInitialize() {
        CommonClass.init();
        initAttribute();
        initPayloads();
    }

    private void initAttribute() {
        // Each entity type gets the attributes built by its own class's createAttribute, so a type
        // with no entry here has no default attributes.
        FabricDefaultAttributeRegistry.register(ModEntities.BASIC_TURRET.get(), BasicTurret.createAttribute());
        FabricDefaultAttributeRegistry.register(ModEntities.SNIPER_TURRET.get(), SniperTurret.createAttribute());
        FabricDefaultAttributeRegistry.register(ModEntities.TANK_TURRET.get(), TankTurret.createAttribute());
    }

    private void initPayloads() {
        // Fabric needs the payload type and its codec registered for the serverbound play phase
        // before a receiver for that type can be added.
        PayloadTypeRegistry.serverboundPlay().register(C2STurretConfigPacket.TYPE, C2STurretConfigPacket.STREAM_CODEC);
        ServerPlayNetworking.registerGlobalReceiver(C2STurretConfigPacket.TYPE, (payload, context) -> payload.handle(context.player()));
    }
}
