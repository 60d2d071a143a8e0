/*
 * GeckoLib entity renderer shared by every turret type. Each frame, addRenderData stores the
 * turret's pitch and interpolated yaw in the render state, and adjustModelBonesForRender reads
 * them back to aim only the "head" bone. The empty applyRotations leaves the rest of the model
 * unturned. getPackedOverlay switches to the hurt tint while the hurt or death timer runs.
 */
package me.pellario.jdturrets.client.renderer;

import com.geckolib.constant.DataTickets;
import com.geckolib.model.GeoModel;
import com.geckolib.renderer.GeoEntityRenderer;
import com.geckolib.renderer.base.BoneSnapshots;
import com.geckolib.renderer.base.GeoRenderState;
import com.geckolib.renderer.base.RenderPassInfo;
import com.mojang.blaze3d.vertex.PoseStack;

import me.pellario.jdturrets.entity.AbstractTurret;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.util.Mth;

public class AbstractTurretRenderer<T extends AbstractTurret, R extends LivingEntityRenderState & GeoRenderState>
        extends GeoEntityRenderer<T, R> {
    protected AbstractTurretRenderer(EntityRendererProvider.Context context, GeoModel<T> model) {
        super(context, model);
    }

    // turrets skip the default body rotations
    @Override
    protected void applyRotations(RenderPassInfo<R> renderPass, PoseStack poseStack, float nativeScale) {
    }

    @Override
    public void addRenderData(T animatable, Void relatedObject, R renderState, float partialTick) {
        renderState.addGeckolibData(DataTickets.ENTITY_PITCH, animatable.getViewXRot(partialTick));
        // Yaw is lerped between the previous and the current tick so the head turns smoothly
        // between ticks; pitch comes from getViewXRot, which takes the partial tick itself.
        renderState.addGeckolibData(DataTickets.ENTITY_YAW, Mth.lerp(partialTick, animatable.yRotO, animatable.getYRot()));
    }

    @Override
    public void adjustModelBonesForRender(RenderPassInfo<R> renderPass, BoneSnapshots snapshots) {
        snapshots.ifPresent("head", bone -> {
            float pitch = renderPass.getGeckolibData(DataTickets.ENTITY_PITCH);
            float yaw = renderPass.getGeckolibData(DataTickets.ENTITY_YAW);

            // Angles are stored in degrees and converted to radians here, negated to match the
            // bone's rotation direction.
            bone.setRotX(-pitch * Mth.DEG_TO_RAD);
            // The added PI turns the head half a turn, e.g. a yaw of 0 gives a Y rotation of PI.
            bone.setRotY(-yaw * Mth.DEG_TO_RAD + Mth.PI);
        });
    }

    @Override
    public int getPackedOverlay(T animatable, Void relatedObject, float u, float partialTick) {
        // With both timers at zero or below, the normal overlay is used; otherwise the hurt-tinted
        // overlay is used.
        if (animatable.hurtTime <= 0 && animatable.deathTime <= 0)
            return OverlayTexture.NO_OVERLAY;
        else
            return OverlayTexture.pack(0.3f, true);
    }
}
