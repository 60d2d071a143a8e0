// Stand-in for Minecraft's Vec3.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;

public class Vec3 {
    public static final Vec3 ZERO = new Vec3(0, 0, 0);
    public final double x;
    public final double y;
    public final double z;

    public Vec3(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public static Vec3 atBottomCenterOf(BlockPos pos) { return new Vec3(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5); }

    public static Vec3 directionFromRotation(Vec2 rotation) {
        float yCos = Mth.cos(-rotation.y * Mth.DEG_TO_RAD - (float) Math.PI);
        float ySin = Mth.sin(-rotation.y * Mth.DEG_TO_RAD - (float) Math.PI);
        float xCos = -Mth.cos(-rotation.x * Mth.DEG_TO_RAD);
        float xSin = Mth.sin(-rotation.x * Mth.DEG_TO_RAD);
        return new Vec3(ySin * xCos, xSin, yCos * xCos);
    }

    public Vec3 add(Vec3 v) { return add(v.x, v.y, v.z); }
    public Vec3 add(double dx, double dy, double dz) { return new Vec3(x + dx, y + dy, z + dz); }
    public Vec3 subtract(Vec3 v) { return add(-v.x, -v.y, -v.z); }
    public Vec3 scale(double f) { return multiply(f, f, f); }
    public Vec3 multiply(double fx, double fy, double fz) { return new Vec3(x * fx, y * fy, z * fz); }
    public Vec3 cross(Vec3 v) { return new Vec3(y * v.z - z * v.y, z * v.x - x * v.z, x * v.y - y * v.x); }
    public double length() { return Math.sqrt(x * x + y * y + z * z); }
    public double distanceToSqr(Vec3 v) { return subtract(v).lengthSqr(); }
    public double lengthSqr() { return x * x + y * y + z * z; }

    public Vec3 normalize() {
        double length = length();
        return length < 1.0E-5 ? ZERO : new Vec3(x / length, y / length, z / length);
    }

    @Override public String toString() { return "(" + x + ", " + y + ", " + z + ")"; }
}
