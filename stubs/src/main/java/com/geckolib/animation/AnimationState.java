// Stand-in for GeckoLib's animation state: what a controller's handler is asked with, and the animation it sets.
package com.geckolib.animation;

public class AnimationState<T> {
    private final T animatable;
    RawAnimation animation;

    public AnimationState(T animatable) { this.animatable = animatable; }

    public T getAnimatable() { return animatable; }

    public PlayState setAndContinue(RawAnimation animation) {
        this.animation = animation;
        return PlayState.CONTINUE;
    }
}
