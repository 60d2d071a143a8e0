// Stand-in for Minecraft's LevelRenderer: a frame renders the client level's entities.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Camera;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;

public class LevelRenderer {
    public void renderLevel(Camera camera, DeltaTracker deltaTracker) {
        List<Entity> entities = new ArrayList<>();
        Minecraft.getInstance().level.entitiesForRendering().forEach(entities::add);
        // Renders every entity, with no frustum or distance culling, and ignores the camera,
        // unlike the game.
        renderEntities(new PoseStack(), new MultiBufferSource.BufferSource(), camera, deltaTracker, entities);
    }

    private void renderEntities(PoseStack poseStack, MultiBufferSource.BufferSource buffers, Camera camera, DeltaTracker deltaTracker, List<Entity> entities) {
        for (Entity entity : entities) Minecraft.getInstance().getEntityRenderDispatcher().render(entity, deltaTracker.getGameTimeDeltaPartialTick(true), poseStack);
    }
}
