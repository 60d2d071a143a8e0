// Stand-in for GeckoLib's RenderPassInfo: one render of a state, with the bones it posed.
package com.geckolib.renderer.base;

import com.geckolib.constant.dataticket.DataTicket;
import com.mojang.blaze3d.vertex.PoseStack;

public record RenderPassInfo<R extends GeoRenderState>(R renderState, PoseStack poseStack, BoneSnapshots bones) {
    public <D> D getGeckolibData(DataTicket<D> ticket) { return renderState.getGeckolibData(ticket); }
}
