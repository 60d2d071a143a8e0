// Stand-in for GeckoLib's RawAnimation: named animation stages, each played once or looped.
package com.geckolib.animation;

import java.util.ArrayList;
import java.util.List;

public class RawAnimation {
    private final List<Stage> stages = new ArrayList<>();

    public static RawAnimation begin() { return new RawAnimation(); }

    public RawAnimation thenPlay(String name) { stages.add(new Stage(name, false)); return this; }
    public RawAnimation thenLoop(String name) { stages.add(new Stage(name, true)); return this; }
    public List<Stage> getAnimationStages() { return stages; }

    public record Stage(String animationName, boolean loop) {}
}
