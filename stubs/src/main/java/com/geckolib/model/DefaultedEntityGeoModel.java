// Stand-in for GeckoLib's DefaultedEntityGeoModel: geo/entity, textures/entity and animations/entity files named after the id.
package com.geckolib.model;

import com.geckolib.animatable.GeoAnimatable;
import net.minecraft.resources.Identifier;

public class DefaultedEntityGeoModel<T extends GeoAnimatable> extends GeoModel<T> {
    private final Identifier model, texture, animation;

    public DefaultedEntityGeoModel(Identifier assetSubpath) {
        String ns = assetSubpath.getNamespace(), name = assetSubpath.getPath();
        this.model = Identifier.fromNamespaceAndPath(ns, "geo/entity/" + name + ".geo.json");
        this.texture = Identifier.fromNamespaceAndPath(ns, "textures/entity/" + name + ".png");
        this.animation = Identifier.fromNamespaceAndPath(ns, "animations/entity/" + name + ".animation.json");
    }

    @Override public Identifier getModelResource(T animatable) { return model; }
    @Override public Identifier getTextureResource(T animatable) { return texture; }
    @Override public Identifier getAnimationResource(T animatable) { return animation; }
}
