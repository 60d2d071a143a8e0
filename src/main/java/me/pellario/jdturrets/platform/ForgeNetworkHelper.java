/*
 * Forge implementation of the network helper; sends turret config packets to the server through
 * the shared mod channel.
 */
package me.pellario.jdturrets.platform;

import me.pellario.jdturrets.network.C2STurretConfigPacket;
import me.pellario.jdturrets.network.ForgeNetworking;

public class ForgeNetworkHelper implements INetworkHelper {

    @Override
    public void sendToServer(C2STurretConfigPacket packet) {
        ForgeNetworking.CHANNEL.sendToServer(packet);
    }
}
