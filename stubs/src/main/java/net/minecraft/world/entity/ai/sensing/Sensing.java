// Stand-in for Minecraft's Sensing: line of sight from eye to eye, blocked by any non-air block.
package net.minecraft.world.entity.ai.sensing;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class Sensing {
    private final Mob mob;

    public Sensing(Mob mob) { this.mob = mob; }

    public boolean hasLineOfSight(Entity entity) {
        Vec3 from = mob.getEyePosition();
        Vec3 to = entity.getEyePosition();
        int steps = (int) Math.ceil(Math.sqrt(from.distanceToSqr(to)) * 10);
        for (int i = 1; i < steps; i++) {
            Vec3 p = from.add(to.subtract(from).scale((double) i / steps));
            if (!mob.level().getBlockState(BlockPos.containing(p.x, p.y, p.z)).isAir()) return false;
        }
        return true;
    }
}
