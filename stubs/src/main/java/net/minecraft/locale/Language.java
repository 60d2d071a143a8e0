// Stand-in for Minecraft's Language: en_us.json of every namespace that registered items.
package net.minecraft.locale;

import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.registries.BuiltInRegistries;

/**
 * Loads en_us.json lazily, once for each namespace with registered items, at lookup time;
 * Minecraft builds its table when resources load.
 */
public class Language {
    private static final Language INSTANCE = new Language();
    private final Map<String, String> loaded = new HashMap<>();

    public static Language getInstance() { return INSTANCE; }

    public String getOrDefault(String key) {
        for (var item : BuiltInRegistries.ITEM.entries()) load(item.key().location().getNamespace());
        return loaded.getOrDefault(key, key);
    }

    private void load(String namespace) {
        if (loaded.containsKey("#" + namespace)) return;
        loaded.put("#" + namespace, namespace);
        try (InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream("assets/" + namespace + "/lang/en_us.json")) {
            if (in != null) new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()
                    .entrySet().forEach(e -> loaded.put(e.getKey(), e.getValue().getAsString()));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
