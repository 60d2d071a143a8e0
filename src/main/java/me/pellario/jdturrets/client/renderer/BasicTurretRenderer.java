/*
 * Renderer for the basic turret; it keeps the shared turret renderer's head aiming, skipped body
 * rotation and hurt tint, and only supplies the BasicTurretModel.
 */
package me.pellario.jdturrets.client.renderer;

import com.geckolib.renderer.base.GeoRenderState;

import me.pellario.jdturrets.client.model.BasicTurretModel;
import me.pellario.jdturrets.entity.BasicTurret;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;

public class BasicTurretRenderer<R extends LivingEntityRenderState & GeoRenderState> extends AbstractTurretRenderer<BasicTurret, R> {
    public BasicTurretRenderer(EntityRendererProvider.Context context) {
        super(context, new BasicTurretModel());
    }
}
