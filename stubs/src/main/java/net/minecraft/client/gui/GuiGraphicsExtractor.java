// Stand-in for Minecraft's GuiGraphicsExtractor: records the textures, text, entities and tooltips a screen draws.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import org.joml.Quaternionf;
import org.joml.Vector3f;

/**
 * Ignores colour, shadow, pipeline, scale, translation and rotations, and records u and v cut to
 * whole numbers, whereas the game draws with all of them.
 */
public class GuiGraphicsExtractor {
    public final List<String> drawn = new ArrayList<>();
    public final List<EntityRenderState> entities = new ArrayList<>();

    public void blit(String pipeline, Identifier texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        drawn.add("blit " + texture + " " + x + "," + y + " uv " + (int) u + "," + (int) v + " " + width + "x" + height);
    }

    public void text(Font font, String text, int x, int y, int color, boolean shadow) { drawn.add("text " + text + " " + x + "," + y); }
    public void text(Font font, Component text, int x, int y, int color, boolean shadow) { text(font, text.getString(), x, y, color, shadow); }

    public void entity(EntityRenderState state, float scale, Vector3f translation, Quaternionf rotation, Quaternionf cameraRotation, int x0, int y0, int x1, int y1) {
        entities.add(state);
        drawn.add("entity " + x0 + "," + y0 + " " + x1 + "," + y1);
    }

    public void setTooltipForNextFrame(Font font, Component text, int x, int y) { drawn.add("tooltip " + text.getString()); }
}
