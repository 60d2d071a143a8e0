// Stand-in for GeckoLib's GeoAnimatable: an object with animation controllers.
package com.geckolib.animatable;

import com.geckolib.animatable.instance.AnimatableInstanceCache;
import com.geckolib.animatable.manager.AnimatableManager;

public interface GeoAnimatable {
    void registerControllers(AnimatableManager.ControllerRegistrar controllers);

    AnimatableInstanceCache getAnimatableInstanceCache();
}
