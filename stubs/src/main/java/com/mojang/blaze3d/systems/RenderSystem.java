// Stand-in for blaze3d's RenderSystem: render state switches, which nothing here draws with.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    public static void setShader(String shader) {}
    public static void enableBlend() {}
    public static void disableBlend() {}
    public static void defaultBlendFunc() {}
    public static void enableCull() {}
    public static void disableCull() {}
    public static void enableDepthTest() {}
}
