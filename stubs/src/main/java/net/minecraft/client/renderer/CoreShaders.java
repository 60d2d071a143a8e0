// Stand-in for Minecraft's CoreShaders.
package net.minecraft.client.renderer;

public class CoreShaders {
    public static final String POSITION_COLOR = "position_color";
}
