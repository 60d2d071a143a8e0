// Stand-in for Minecraft's OverlayTexture: packs the overlay's u and v.
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
    public static final int NO_OVERLAY = pack(0, 10);

    public static int pack(int u, int v) { return u | v << 16; }
    public static int pack(float u, boolean hurt) { return pack((int) (u * 15.0F), hurt ? 3 : 10); }
}
