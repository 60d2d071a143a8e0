// Stand-in for GeckoLib's BoneSnapshots: the model's bones by name.
package com.geckolib.renderer.base;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

public class BoneSnapshots {
    private final Map<String, BoneSnapshot> bones = new LinkedHashMap<>();

    public BoneSnapshots(Map<String, float[]> rotations) { rotations.forEach((name, rot) -> bones.put(name, new BoneSnapshot(rot))); }

    public BoneSnapshot get(String name) { return bones.get(name); }

    public void ifPresent(String name, Consumer<BoneSnapshot> action) {
        BoneSnapshot bone = bones.get(name);
        if (bone != null) action.accept(bone);
    }
}
