// Stand-in for GeckoLib's GeoEntityRenderer: runs the entity's controllers, fills its render state and poses the model's bones; each render is recorded.
package com.geckolib.renderer;

import com.geckolib.animatable.GeoAnimatable;
import com.geckolib.animation.AnimationController;
import com.geckolib.constant.DataTickets;
import com.geckolib.constant.dataticket.DataTicket;
import com.geckolib.model.GeoModel;
import com.geckolib.renderer.base.BoneSnapshots;
import com.geckolib.renderer.base.GeoRenderState;
import com.geckolib.renderer.base.RenderPassInfo;
import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import org.joml.Quaternionf;

public class GeoEntityRenderer<T extends Entity & GeoAnimatable, R extends EntityRenderState & GeoRenderState> extends EntityRenderer<T, R> {
    public static final List<RenderPassInfo<?>> RENDERED = new ArrayList<>();
    protected final GeoModel<T> model;
    private final Map<Integer, T> animatables = new HashMap<>();

    public GeoEntityRenderer(EntityRendererProvider.Context context, GeoModel<T> model) {
        super(context);
        this.model = model;
    }

    @SuppressWarnings("unchecked")
    @Override
    public R createRenderState() { return (R) new State(); }

    @Override
    public void extractRenderState(T animatable, R state, float partialTick) {
        super.extractRenderState(animatable, state, partialTick);
        if (animatable instanceof LivingEntity living && state instanceof LivingEntityRenderState livingState) {
            livingState.bodyRot = living.getYRot();
            livingState.yRot = 0;
            livingState.xRot = living.getViewXRot(partialTick);
        }
        Map<String, Double> lengths = model.getAnimationLengths(animatable);
        for (AnimationController<?> controller : animatable.getAnimatableInstanceCache().getManagerForId(animatable.getId()).getAnimationControllers().values()) {
            ((AnimationController<T>) controller).process(animatable, animatable.tickCount + partialTick, lengths);
        }
        animatables.put(animatable.getId(), animatable);
        state.addGeckolibData(DataTickets.ANIMATABLE_INSTANCE_ID, animatable.getId());
        state.addGeckolibData(DataTickets.PACKED_OVERLAY, getPackedOverlay(animatable, null, 0, partialTick));
        addRenderData(animatable, null, state, partialTick);
    }

    public void addRenderData(T animatable, Void relatedObject, R renderState, float partialTick) {}

    /**
     * Only poses bones and records the pass in RENDERED; nothing is drawn, unlike GeckoLib, which
     * renders the model's geometry.
     */
    @Override
    public void render(R state, PoseStack poseStack) {
        T animatable = animatables.get(state.getGeckolibData(DataTickets.ANIMATABLE_INSTANCE_ID));
        RenderPassInfo<R> renderPass = new RenderPassInfo<>(state, poseStack, new BoneSnapshots(model.getBones(animatable)));
        poseStack.pushPose();
        applyRotations(renderPass, poseStack, 1.0F);
        adjustModelBonesForRender(renderPass, renderPass.bones());
        poseStack.popPose();
        RENDERED.add(renderPass);
    }

    protected void applyRotations(RenderPassInfo<R> renderPass, PoseStack poseStack, float nativeScale) {
        if (renderPass.renderState() instanceof LivingEntityRenderState living) poseStack.mulPose(new Quaternionf().rotateY((float) Math.toRadians(180.0F - living.bodyRot)));
    }

    public void adjustModelBonesForRender(RenderPassInfo<R> renderPass, BoneSnapshots snapshots) {}

    /**
     * Always NO_OVERLAY here; GeckoLib sets the hurt flag for a living entity whose hurtTime or
     * deathTime is above zero.
     */
    public int getPackedOverlay(T animatable, Void relatedObject, float u, float partialTick) { return OverlayTexture.NO_OVERLAY; }

    private static class State extends LivingEntityRenderState implements GeoRenderState {
        private final Map<DataTicket<?>, Object> data = new HashMap<>();

        @Override public Map<DataTicket<?>, Object> getDataMap() { return data; }
    }
}
