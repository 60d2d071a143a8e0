/*
 * Renderer for the sniper turret; all head aiming, rotation and overlay behaviour come from the
 * shared turret renderer, and this class only supplies the SniperTurretModel.
 */
package me.pellario.jdturrets.client.renderer;

import com.geckolib.renderer.base.GeoRenderState;

import me.pellario.jdturrets.client.model.SniperTurretModel;
import me.pellario.jdturrets.entity.SniperTurret;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;

public class SniperTurretRenderer<R extends LivingEntityRenderState & GeoRenderState>
        extends AbstractTurretRenderer<SniperTurret, R> {
    public SniperTurretRenderer(EntityRendererProvider.Context context) {
        super(context, new SniperTurretModel());
    }
}
