// Stand-in for GeckoLib's GeoModel: where an animatable's model, texture and animations are, read from the classpath.
package com.geckolib.model;

import com.geckolib.animatable.GeoAnimatable;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.Identifier;

public abstract class GeoModel<T extends GeoAnimatable> {
    private final Map<Identifier, JsonObject> files = new HashMap<>();

    public abstract Identifier getModelResource(T animatable);
    public abstract Identifier getTextureResource(T animatable);
    public abstract Identifier getAnimationResource(T animatable);

    /** Bone name to its rotation in radians, as the model file places it. */
    public Map<String, float[]> getBones(T animatable) {
        Map<String, float[]> bones = new LinkedHashMap<>();
        JsonObject geometry = read(getModelResource(animatable)).getAsJsonArray("minecraft:geometry").get(0).getAsJsonObject();
        for (JsonElement e : geometry.getAsJsonArray("bones")) {
            JsonObject bone = e.getAsJsonObject();
            float[] rot = new float[3];
            if (bone.has("rotation")) for (int i = 0; i < 3; i++) rot[i] = (float) Math.toRadians(bone.getAsJsonArray("rotation").get(i).getAsFloat());
            bones.put(bone.get("name").getAsString(), rot);
        }
        return bones;
    }

    /** Animation name to its length in ticks. */
    public Map<String, Double> getAnimationLengths(T animatable) {
        Map<String, Double> lengths = new LinkedHashMap<>();
        read(getAnimationResource(animatable)).getAsJsonObject("animations").entrySet()
                .forEach(e -> lengths.put(e.getKey(), e.getValue().getAsJsonObject().get("animation_length").getAsDouble() * 20));
        return lengths;
    }

    private JsonObject read(Identifier id) {
        return files.computeIfAbsent(id, GeoModel::load);
    }

    /**
     * Reads the JSON straight from the classpath under assets/, whereas GeckoLib takes baked
     * models and animations from its resource-reload cache.
     */
    private static JsonObject load(Identifier id) {
        String path = "assets/" + id.getNamespace() + "/" + id.getPath();
        try (InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(path)) {
            if (in == null) throw new IllegalStateException("Missing resource " + path);
            return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
