/*
 * Renderer for the tank turret; it adds nothing beyond the shared turret renderer except the
 * TankTurretModel it passes in.
 */
package me.pellario.jdturrets.client.renderer;

import com.geckolib.renderer.base.GeoRenderState;

import me.pellario.jdturrets.client.model.TankTurretModel;
import me.pellario.jdturrets.entity.TankTurret;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;

public class TankTurretRenderer<R extends LivingEntityRenderState & GeoRenderState> extends AbstractTurretRenderer<TankTurret, R> {
    public TankTurretRenderer(EntityRendererProvider.Context context) {
        super(context, new TankTurretModel());
    }
}
