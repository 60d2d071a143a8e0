// Stand-in for Forge's ForgeRegistries: here they name the game's registries.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;

/**
 * Here these are registry keys; in Forge they are IForgeRegistry objects.
 */
public class ForgeRegistries {
    public static final ResourceKey<Registry<Item>> ITEMS = Registries.ITEM;
    public static final ResourceKey<Registry<Attribute>> ATTRIBUTES = Registries.ATTRIBUTE;
    public static final ResourceKey<Registry<MenuType<?>>> MENU_TYPES = Registries.MENU;
    public static final ResourceKey<Registry<EntityType<?>>> ENTITY_TYPES = Registries.ENTITY_TYPE;
}
