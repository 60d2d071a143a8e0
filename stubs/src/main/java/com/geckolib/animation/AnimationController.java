// Stand-in for GeckoLib's AnimationController: plays a triggered animation for its length, else the one its handler picks.
package com.geckolib.animation;

import com.geckolib.animatable.GeoAnimatable;
import java.util.HashMap;
import java.util.Map;

public class AnimationController<T extends GeoAnimatable> {
    private final String name;
    private final AnimationStateHandler<T> handler;
    private final Map<String, RawAnimation> triggerableAnimations = new HashMap<>();
    private RawAnimation triggeredAnimation;
    private double triggeredAt = -1;
    private RawAnimation currentAnimation;

    /**
     * transitionTicks is ignored, so animations switch at once; GeckoLib blends between them over
     * that many ticks.
     */
    public AnimationController(String name, int transitionTicks, AnimationStateHandler<T> handler) {
        this.name = name;
        this.handler = handler;
    }

    public String getName() { return name; }
    public RawAnimation getCurrentRawAnimation() { return currentAnimation; }

    public AnimationController<T> triggerableAnim(String name, RawAnimation animation) {
        triggerableAnimations.put(name, animation);
        return this;
    }

    public void tryTriggerAnimation(String animName) {
        RawAnimation animation = triggerableAnimations.get(animName);
        if (animation != null) {
            triggeredAnimation = animation;
            triggeredAt = -1;
        }
    }

    public void reset() {
        triggeredAnimation = null;
        currentAnimation = null;
    }

    /**
     * Picks the animation for this tick; lengths are in ticks, by animation name, from the model's animation file.
     */
    public void process(T animatable, double tick, Map<String, Double> lengths) {
        if (triggeredAnimation != null) {
            if (triggeredAt < 0) triggeredAt = tick;
            double length = lengths.getOrDefault(triggeredAnimation.getAnimationStages().get(0).animationName(), 0.0);
            if (tick - triggeredAt <= length) {
                currentAnimation = triggeredAnimation;
                return;
            }
            triggeredAnimation = null;
        }
        AnimationState<T> state = new AnimationState<>(animatable);
        currentAnimation = handler.handle(state) == PlayState.CONTINUE ? state.animation : null;
    }

    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }
}
