/*
 * GeckoLib model for turrets, whose defaulted geometry, texture and animation paths are resolved
 * from the given name under the jdturrets namespace.
 */
package me.pellario.jdturrets.client.model;

import com.geckolib.model.DefaultedEntityGeoModel;

import me.pellario.jdturrets.entity.AbstractTurret;

import net.minecraft.resources.Identifier;

public class AbstractTurretModel<T extends AbstractTurret> extends DefaultedEntityGeoModel<T> {
    public AbstractTurretModel(String name) {
        super(Identifier.fromNamespaceAndPath("jdturrets", name));
    }
}
