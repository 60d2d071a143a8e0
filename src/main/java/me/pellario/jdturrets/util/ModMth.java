/*
 * Places points relative to a pitch/yaw facing and recovers that facing from a direction;
 * rotationFromDirection returns pitch in x and yaw in y, in degrees, as getForwardPosition reads
 * them.
 */
package me.pellario.jdturrets.util;

import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class ModMth {

    public static Vec3 getForwardPosition(Vec3 pos, Vec2 rot, double right, double up, double forward) {
        // With yaw 0 and pitch 0, cosYaw is 0 and sinYaw is 1, so forward is (0,0,1).
        float cosYaw = Mth.cos((rot.y + 90) * Mth.DEG_TO_RAD);
        float sinYaw = Mth.sin((rot.y + 90) * Mth.DEG_TO_RAD);
        float cosPitch = Mth.cos(-rot.x * Mth.DEG_TO_RAD);
        float sinPitch = Mth.sin(-rot.x * Mth.DEG_TO_RAD);
        // Pitching 90 degrees further gives an up axis perpendicular to forward; a level facing
        // gives (0,1,0).
        float cosUpPitch = Mth.cos((-rot.x + 90) * Mth.DEG_TO_RAD);
        float sinUpPitch = Mth.sin((-rot.x + 90) * Mth.DEG_TO_RAD);

        Vec3 forwardVec = new Vec3(cosYaw * cosPitch, sinPitch, sinYaw * cosPitch);
        Vec3 upVec = new Vec3(cosYaw * cosUpPitch, sinUpPitch, sinYaw * cosUpPitch);
        // Forward (0,0,1) crossed with up (0,1,0) is (-1,0,0), so negating makes right (1,0,0).
        Vec3 rightVec = forwardVec.cross(upVec).scale(-1);

        double posX = forwardVec.x * forward + upVec.x * up + rightVec.x * right;
        double posY = forwardVec.y * forward + upVec.y * up + rightVec.y * right;
        double posZ = forwardVec.z * forward + upVec.z * up + rightVec.z * right;

        return new Vec3(pos.x + posX, pos.y + posY, pos.z + posZ);
    }

    public static Vec2 rotationFromDirection(Vec3 dir) {
        double xzLength = Math.sqrt(dir.x * dir.x + dir.z * dir.z);
        // Negating dir.y makes a downward direction a positive pitch: (0,-1,0) gives 90.
        float pitch = (float) Math.toDegrees(Math.atan2(-dir.y, xzLength));
        float yaw = (float) Math.toDegrees(Math.atan2(dir.x, dir.z));
        // Negating lets (1,0,0) give yaw -90, which getForwardPosition maps back to forward
        // (1,0,0).
        yaw = -yaw;
        return new Vec2(pitch, yaw);
    }
}
