// Stand-in for the game's view of a loaded mod: prints what the mod registered with the game.
package stubs.start;

import java.util.List;
import java.util.stream.Collectors;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;

public class Summary {
    /** The registries whose RegisterEvent a loader's mod bus posts, attributes before the items that read them. */
    static final List<Registry<?>> REGISTRIES = List.of(BuiltInRegistries.ATTRIBUTE, BuiltInRegistries.SOUND_EVENT, BuiltInRegistries.ENTITY_TYPE,
            BuiltInRegistries.ITEM, BuiltInRegistries.MENU, BuiltInRegistries.CREATIVE_MODE_TAB);

    public static void print(String namespace) {
        System.out.println("items: " + ids(BuiltInRegistries.ITEM, namespace));
        for (Holder.Reference<?> type : BuiltInRegistries.ENTITY_TYPE.entries()) {
            if (!type.key().location().getNamespace().equals(namespace)) continue;
            var entityType = (net.minecraft.world.entity.EntityType<?>) type.value();
            System.out.println("entity type " + type + " " + entityType.getWidth() + "x" + entityType.getHeight() + " " + entityType.getCategory() + ": "
                    + DefaultAttributes.getSupplier(entityType).values().entrySet().stream()
                    .map(e -> e.getKey() + "=" + e.getValue()).sorted().collect(Collectors.joining(", ")));
        }
        System.out.println("attributes: " + ids(BuiltInRegistries.ATTRIBUTE, namespace));
        System.out.println("sounds: " + ids(BuiltInRegistries.SOUND_EVENT, namespace));
        System.out.println("menu types: " + ids(BuiltInRegistries.MENU, namespace));
        for (var tab : BuiltInRegistries.CREATIVE_MODE_TAB.entries()) {
            System.out.println("creative tab " + tab + ": " + tab.value().getDisplayName().getString() + ", " + tab.value().getDisplayItems().size() + " items");
        }
        System.out.println("renderers: " + EntityRenderers.PROVIDERS.keySet());
        System.out.println("menu screens: " + MenuScreens.SCREENS.keySet().stream().map(t -> String.valueOf(BuiltInRegistries.MENU.getKey(t))).toList());
    }

    static Class<?>[] classes(String[] names) throws ClassNotFoundException {
        Class<?>[] classes = new Class<?>[names.length];
        for (int i = 0; i < names.length; i++) classes[i] = Class.forName(names[i]);
        return classes;
    }

    private static String ids(Registry<?> registry, String namespace) {
        var ids = registry.entries().stream().map(h -> h.key().location()).filter(id -> id.getNamespace().equals(namespace)).toList();
        return ids.size() + " " + ids;
    }
}
