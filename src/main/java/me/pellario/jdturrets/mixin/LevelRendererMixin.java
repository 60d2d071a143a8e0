/*
 * Hooks the client level renderer so tracer drawing runs each frame once entities have been drawn.
 */
package me.pellario.jdturrets.mixin;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import me.pellario.jdturrets.client.tracer.TraceRenderManager;

import net.minecraft.client.Camera;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LevelRenderer.class)
public class LevelRendererMixin {
    /**
     * TAIL places the call at the end of renderEntities; the parameters must match that method's
     * signature for the injection to apply.
     */
    @Inject(method = "renderEntities", at = @At("TAIL"))
    private void render(PoseStack poseStack, MultiBufferSource.BufferSource buffers, Camera camera, DeltaTracker deltaTracker, List<Entity> entities, CallbackInfo ci) {
        // Passes this frame's pose stack and camera to the tracer renderer.
        TraceRenderManager.render(poseStack, camera);
    }
}
