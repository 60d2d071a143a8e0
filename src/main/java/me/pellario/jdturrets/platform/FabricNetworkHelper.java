package me.pellario.jdturrets.platform;

import me.pellario.jdturrets.network.C2STurretConfigPacket;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

/**
 * Used only from the client side; the server handles the packet through the receiver that
 * FabricJdTurrets registers.
 */
public class FabricNetworkHelper implements INetworkHelper {
    @Override
    public void sendToServer(C2STurretConfigPacket packet) {
        ClientPlayNetworking.send(packet);
    }
}
