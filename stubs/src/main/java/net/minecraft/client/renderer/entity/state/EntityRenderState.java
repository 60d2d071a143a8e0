// Stand-in for Minecraft's EntityRenderState.
package net.minecraft.client.renderer.entity.state;

import java.util.ArrayList;
import java.util.List;

public class EntityRenderState {
    public float boundingBoxWidth, boundingBoxHeight;
    public int outlineColor;
    public final List<Object> shadowPieces = new ArrayList<>();
}
