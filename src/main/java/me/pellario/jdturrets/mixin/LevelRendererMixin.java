package me.pellario.jdturrets.mixin;

import java.util.List;

import me.pellario.jdturrets.client.tracer.TraceRenderManager;

import net.minecraft.class_1297;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_761;
import net.minecraft.class_9779;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_761.class)
public class LevelRendererMixin {
    @Inject(method = "renderEntities", at = @At("TAIL"))
    private void render(class_4587 poseStack, class_4597.class_4598 buffers, class_4184 camera, class_9779 deltaTracker, List<class_1297> entities, CallbackInfo ci) {
        TraceRenderManager.render(poseStack, camera);
    }
}
