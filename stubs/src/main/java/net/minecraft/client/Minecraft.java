// Stand-in for Minecraft's client: its level and player, font, renderers and the screen shown.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.server.level.ServerPlayer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public ClientLevel level;
    /** In this stand-in the client plays as its player on the server of the same process. */
    public ServerPlayer player;
    public Screen screen;
    public final Font font = new Font();
    public final LevelRenderer levelRenderer = new LevelRenderer();
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();

    public static Minecraft getInstance() { return INSTANCE; }
    public EntityRenderDispatcher getEntityRenderDispatcher() { return entityRenderDispatcher; }

    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) screen.init(this, 427, 240);
    }

    public void tick() {
        if (screen != null) screen.tick();
    }
}
