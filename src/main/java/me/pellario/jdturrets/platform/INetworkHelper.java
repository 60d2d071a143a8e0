/*
 * The loader-specific way to send a turret config packet from the client to the server.
 */
package me.pellario.jdturrets.platform;

import me.pellario.jdturrets.network.C2STurretConfigPacket;

public interface INetworkHelper {
    void sendToServer(C2STurretConfigPacket packet);
}
