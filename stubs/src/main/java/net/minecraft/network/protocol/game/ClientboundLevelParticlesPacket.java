// Stand-in for Minecraft's ClientboundLevelParticlesPacket.
package net.minecraft.network.protocol.game;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.network.protocol.Packet;

/**
 * Holds its fields only, with no network encoding.
 */
public record ClientboundLevelParticlesPacket(ParticleOptions particle, boolean overrideLimiter, boolean alwaysShow, double x, double y, double z,
        float xDist, float yDist, float zDist, float maxSpeed, int count) implements Packet<Object> {}
