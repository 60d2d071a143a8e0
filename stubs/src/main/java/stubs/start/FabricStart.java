// Stand-in for Fabric Loader's launch: calls the entrypoints fabric.mod.json names, then prints what was registered.
package stubs.start;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;

public class FabricStart {
    private static JsonObject mod;

    public static void main(String[] args) throws Exception {
        load();
        System.out.println("Fabric loaded " + mod.get("id").getAsString() + ", mixins " + mod.get("mixins"));
        Summary.print(mod.get("id").getAsString());
        PayloadTypeRegistry.serverboundPlay().codecs.keySet().forEach(type -> System.out.println("serverbound payload " + type.id()
                + (ServerPlayNetworking.RECEIVERS.containsKey(type) ? " with receiver" : " without receiver")));
    }

    public static synchronized void load() throws Exception {
        if (mod != null) return;
        try (var in = Thread.currentThread().getContextClassLoader().getResourceAsStream("fabric.mod.json")) {
            if (in == null) throw new IllegalStateException("No fabric.mod.json on the classpath");
            mod = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        for (JsonElement main : entrypoints.getAsJsonArray("main")) ((ModInitializer) create(main)).onInitialize();
        for (JsonElement client : entrypoints.getAsJsonArray("client")) ((ClientModInitializer) create(client)).onInitializeClient();
    }

    private static Object create(JsonElement className) throws Exception {
        // Each entry must be a plain class name with a public no-argument constructor, while
        // Fabric Loader also accepts object entries naming a language adapter and Class::member
        // references.
        return Class.forName(className.getAsString()).getConstructor().newInstance();
    }
}
