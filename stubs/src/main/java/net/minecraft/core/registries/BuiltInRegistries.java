// Stand-in for Minecraft's BuiltInRegistries, with the data-driven registries the mod looks up.
package net.minecraft.core.registries;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Set;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentEffectComponents;
import net.minecraft.world.item.enchantment.Enchantments;

public class BuiltInRegistries {
    public static final Registry<Item> ITEM = new Registry<>(Registries.ITEM);
    public static final Registry<Attribute> ATTRIBUTE = new Registry<>(Registries.ATTRIBUTE);
    public static final Registry<SoundEvent> SOUND_EVENT = new Registry<>(Registries.SOUND_EVENT);
    public static final Registry<MenuType<?>> MENU = new Registry<>(Registries.MENU);
    public static final Registry<EntityType<?>> ENTITY_TYPE = new Registry<>(Registries.ENTITY_TYPE);
    public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = new Registry<>(Registries.CREATIVE_MODE_TAB);
    /**
     * Damage types come from a classpath JSON file on first lookup, reading only message_id and
     * exhaustion, whereas the game loads them from data packs.
     */
    private static final Registry<DamageType> DAMAGE_TYPE = new Registry<>(Registries.DAMAGE_TYPE, BuiltInRegistries::loadDamageType);
    /**
     * Only infinity and vanishing curse resolve here, so any other enchantment key makes
     * getOrThrow throw.
     */
    private static final Registry<Enchantment> ENCHANTMENT = new Registry<>(Registries.ENCHANTMENT, key ->
            key.equals(Enchantments.INFINITY) ? new Enchantment(Set.of())
                    : key.equals(Enchantments.VANISHING_CURSE) ? new Enchantment(Set.of(EnchantmentEffectComponents.PREVENT_EQUIPMENT_DROP)) : null);
    public static final List<Registry<?>> ALL = List.of(ITEM, ATTRIBUTE, SOUND_EVENT, MENU, ENTITY_TYPE, CREATIVE_MODE_TAB, DAMAGE_TYPE, ENCHANTMENT);

    private static DamageType loadDamageType(ResourceKey<DamageType> key) {
        String path = "data/" + key.location().getNamespace() + "/damage_type/" + key.location().getPath() + ".json";
        try (InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(path)) {
            if (in == null) return null;
            JsonObject json = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            return new DamageType(json.get("message_id").getAsString(), json.get("exhaustion").getAsFloat());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
