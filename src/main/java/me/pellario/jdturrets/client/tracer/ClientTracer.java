/*
 * Holds one tracer segment with a wall-clock spawn time and lifetime in milliseconds, fading
 * linearly from alpha 1 to 0 across that lifetime.
 */
package me.pellario.jdturrets.client.tracer;

import net.minecraft.world.phys.Vec3;

public record ClientTracer(Vec3 start, Vec3 end, long spawnTime, long duration) {

    public boolean isExpired() {
        return System.currentTimeMillis() - this.spawnTime > this.duration;
    }

    public float getAlpha() {
        long elapsed = System.currentTimeMillis() - spawnTime;
        return 1.0F - ((float) elapsed / duration);
    }
}
