// Stand-in for GeckoLib's AnimatableInstanceCache: one animation manager per instance id.
package com.geckolib.animatable.instance;

import com.geckolib.animatable.GeoAnimatable;
import com.geckolib.animatable.manager.AnimatableManager;
import java.util.HashMap;
import java.util.Map;

public class AnimatableInstanceCache {
    private final GeoAnimatable animatable;
    private final Map<Long, AnimatableManager<?>> managers = new HashMap<>();

    public AnimatableInstanceCache(GeoAnimatable animatable) { this.animatable = animatable; }

    @SuppressWarnings("unchecked")
    public <T extends GeoAnimatable> AnimatableManager<T> getManagerForId(long id) {
        return (AnimatableManager<T>) managers.computeIfAbsent(id, i -> new AnimatableManager<>(animatable));
    }
}
