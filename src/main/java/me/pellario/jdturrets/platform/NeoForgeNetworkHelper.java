/*
 * Client-side INetworkHelper for NeoForge that sends a turret config packet to the server via the
 * client packet distributor.
 */
package me.pellario.jdturrets.platform;

import me.pellario.jdturrets.network.C2STurretConfigPacket;

import net.neoforged.neoforge.client.network.ClientPacketDistributor;

public class NeoForgeNetworkHelper implements INetworkHelper {
    @Override
    public void sendToServer(C2STurretConfigPacket packet) {
        ClientPacketDistributor.sendToServer(packet);
    }
}
