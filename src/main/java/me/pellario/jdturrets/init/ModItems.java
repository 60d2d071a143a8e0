/*
 * Registers every item of the mod through the platform registry service: the wrench, ammo, a bare
 * chip base, sixteen upgrade chips in four tiers, three special chips and three turret placement
 * items. Each upgrade chip carries an attribute modifier as a data component plus a green lore
 * line whose number restates the modifier, and the amounts grow linearly from tier to tier. Every
 * item's properties come from the properties helper, called with the same string the item is
 * registered under. Range chips read the ATTACK_RANGE holder from ModAttributes while being built,
 * and turret items hold the entity type suppliers from ModEntities.
 */
package me.pellario.jdturrets.init;

import java.util.function.Supplier;

import me.pellario.jdturrets.item.ChipItem;
import me.pellario.jdturrets.item.TurretItem;
import me.pellario.jdturrets.platform.Services;

import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.component.ItemLore;

public class ModItems {
    /**
     * Limited to stacks of one; otherwise a plain Item with no behavior of its own.
     */
    public static final Supplier<Item> WRENCH = Services.REGISTRY.registerItem("wrench",
            () -> new Item(properties("wrench").stacksTo(1)));

    /**
     * Plain item with default stack size and no extra components.
     */
    public static final Supplier<Item> TURRET_AMMO = Services.REGISTRY.registerItem("turret_ammo",
            () -> new Item(properties("turret_ammo")));

    /**
     * A ChipItem with no attribute modifier and no lore, unlike every other chip below.
     */
    public static final Supplier<Item> CHIP_BASE = Services.REGISTRY.registerItem("chip_base",
            () -> new ChipItem(properties("chip_base")));

    /**
     * Adds 0.25 times the attribute's base to attack damage in any slot group, so a base of 4
     * becomes 5. The lore argument 25 is the same amount written as a percent, so the two must be
     * kept in step when either changes.
     */
    public static final Supplier<Item> IRON_DAMAGE_CHIP = Services.REGISTRY.registerItem("iron_damage_chip",
            () -> new ChipItem(properties("iron_damage_chip")
                    .component(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.builder()
                            .add(Attributes.ATTACK_DAMAGE, new AttributeModifier(Identifier.withDefaultNamespace(""), 0.25, AttributeModifier.Operation.ADD_MULTIPLIED_BASE), EquipmentSlotGroup.ANY)
                            .build())
                    .component(DataComponents.LORE, ItemLore.EMPTY.withLineAdded(Component.translatable("item.jdturrets.lore.damage", 25).withStyle(ChatFormatting.GREEN)))));

    /**
     * Twice the iron amount, 0.5 of base, so a base of 4 becomes 6; the lore shows 50.
     */
    public static final Supplier<Item> GOLDEN_DAMAGE_CHIP = Services.REGISTRY.registerItem("golden_damage_chip",
            () -> new ChipItem(properties("golden_damage_chip")
                    .component(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.builder()
                            .add(Attributes.ATTACK_DAMAGE, new AttributeModifier(Identifier.withDefaultNamespace(""), 0.5, AttributeModifier.Operation.ADD_MULTIPLIED_BASE), EquipmentSlotGroup.ANY)
                            .build())
                    .component(DataComponents.LORE, ItemLore.EMPTY.withLineAdded(Component.translatable("item.jdturrets.lore.damage", 50).withStyle(ChatFormatting.GREEN)))));

    /**
     * Adds 0.75 of base, turning a base of 4 into 7; the lore shows 75.
     */
    public static final Supplier<Item> DIAMOND_DAMAGE_CHIP = Services.REGISTRY.registerItem("diamond_damage_chip",
            () -> new ChipItem(properties("diamond_damage_chip")
                    .component(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.builder()
                            .add(Attributes.ATTACK_DAMAGE, new AttributeModifier(Identifier.withDefaultNamespace(""), 0.75, AttributeModifier.Operation.ADD_MULTIPLIED_BASE), EquipmentSlotGroup.ANY)
                            .build())
                    .component(DataComponents.LORE, ItemLore.EMPTY.withLineAdded(Component.translatable("item.jdturrets.lore.damage", 75).withStyle(ChatFormatting.GREEN)))));

    /**
     * The amount is the integer 1, widened to double, so it doubles the base: 4 becomes 8,
     * matching the lore's 100.
     */
    public static final Supplier<Item> NETHERITE_DAMAGE_CHIP = Services.REGISTRY.registerItem("netherite_damage_chip",
            () -> new ChipItem(properties("netherite_damage_chip")
                    .component(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.builder()
                            .add(Attributes.ATTACK_DAMAGE, new AttributeModifier(Identifier.withDefaultNamespace(""), 1, AttributeModifier.Operation.ADD_MULTIPLIED_BASE), EquipmentSlotGroup.ANY)
                            .build())
                    .component(DataComponents.LORE, ItemLore.EMPTY.withLineAdded(Component.translatable("item.jdturrets.lore.damage", 100).withStyle(ChatFormatting.GREEN)))));


    /**
     * Lowers attack speed by 0.125 of its base, so a base of 1.0 becomes 0.875. The lore receives
     * the magnitude 12.5 as a decimal argument, whereas the damage and health chips pass integers.
     */
    public static final Supplier<Item> IRON_RELOAD_CHIP = Services.REGISTRY.registerItem("iron_reload_chip",
            () -> new ChipItem(properties("iron_reload_chip")
                    .component(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.builder()
                            .add(Attributes.ATTACK_SPEED, new AttributeModifier(Identifier.withDefaultNamespace(""), -0.125, AttributeModifier.Operation.ADD_MULTIPLIED_BASE), EquipmentSlotGroup.ANY)
                            .build())
                    .component(DataComponents.LORE, ItemLore.EMPTY.withLineAdded(Component.translatable("item.jdturrets.lore.reload", 12.5).withStyle(ChatFormatting.GREEN)))));

    /**
     * Removes a quarter of base attack speed, so 1.0 becomes 0.75; the lore shows 25.
     */
    public static final Supplier<Item> GOLDEN_RELOAD_CHIP = Services.REGISTRY.registerItem("golden_reload_chip",
            () -> new ChipItem(properties("golden_reload_chip")
                    .component(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.builder()
                            .add(Attributes.ATTACK_SPEED, new AttributeModifier(Identifier.withDefaultNamespace(""), -0.25, AttributeModifier.Operation.ADD_MULTIPLIED_BASE), EquipmentSlotGroup.ANY)
                            .build())
                    .component(DataComponents.LORE, ItemLore.EMPTY.withLineAdded(Component.translatable("item.jdturrets.lore.reload", 25).withStyle(ChatFormatting.GREEN)))));

    /**
     * Takes 0.375 of base away, so 1.0 becomes 0.625; the lore shows 37.5.
     */
    public static final Supplier<Item> DIAMOND_RELOAD_CHIP = Services.REGISTRY.registerItem("diamond_reload_chip",
            () -> new ChipItem(properties("diamond_reload_chip")
                    .component(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.builder()
                            .add(Attributes.ATTACK_SPEED, new AttributeModifier(Identifier.withDefaultNamespace(""), -0.375, AttributeModifier.Operation.ADD_MULTIPLIED_BASE), EquipmentSlotGroup.ANY)
                            .build())
                    .component(DataComponents.LORE, ItemLore.EMPTY.withLineAdded(Component.translatable("item.jdturrets.lore.reload", 37.5).withStyle(ChatFormatting.GREEN)))));

    /**
     * Halves base attack speed, so 1.0 becomes 0.5; the lore shows 50.
     */
    public static final Supplier<Item> NETHERITE_RELOAD_CHIP = Services.REGISTRY.registerItem("netherite_reload_chip",
            () -> new ChipItem(properties("netherite_reload_chip")
                    .component(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.builder()
                            .add(Attributes.ATTACK_SPEED, new AttributeModifier(Identifier.withDefaultNamespace(""), -0.5, AttributeModifier.Operation.ADD_MULTIPLIED_BASE), EquipmentSlotGroup.ANY)
                            .build())
                    .component(DataComponents.LORE, ItemLore.EMPTY.withLineAdded(Component.translatable("item.jdturrets.lore.reload", 50).withStyle(ChatFormatting.GREEN)))));


    /**
     * Raises maximum health by 0.25 of its base, so a base of 20 gives 25, and the lore shows the
     * same 25.
     */
    public static final Supplier<Item> IRON_HEALTH_CHIP = Services.REGISTRY.registerItem("iron_health_chip",
            () -> new ChipItem(properties("iron_health_chip")
                    .component(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.builder()
                            .add(Attributes.MAX_HEALTH, new AttributeModifier(Identifier.withDefaultNamespace(""), 0.25, AttributeModifier.Operation.ADD_MULTIPLIED_BASE), EquipmentSlotGroup.ANY)
                            .build())
                    .component(DataComponents.LORE, ItemLore.EMPTY.withLineAdded(Component.translatable("item.jdturrets.lore.health", 25).withStyle(ChatFormatting.GREEN)))));

    /**
     * Adds half the base, so 20 becomes 30; the lore shows 50.
     */
    public static final Supplier<Item> GOLDEN_HEALTH_CHIP = Services.REGISTRY.registerItem("golden_health_chip",
            () -> new ChipItem(properties("golden_health_chip")
                    .component(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.builder()
                            .add(Attributes.MAX_HEALTH, new AttributeModifier(Identifier.withDefaultNamespace(""), 0.5, AttributeModifier.Operation.ADD_MULTIPLIED_BASE), EquipmentSlotGroup.ANY)
                            .build())
                    .component(DataComponents.LORE, ItemLore.EMPTY.withLineAdded(Component.translatable("item.jdturrets.lore.health", 50).withStyle(ChatFormatting.GREEN)))));

    /**
     * Adds 0.75 of base, so 20 becomes 35; the lore shows 75.
     */
    public static final Supplier<Item> DIAMOND_HEALTH_CHIP = Services.REGISTRY.registerItem("diamond_health_chip",
            () -> new ChipItem(properties("diamond_health_chip")
                    .component(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.builder()
                            .add(Attributes.MAX_HEALTH, new AttributeModifier(Identifier.withDefaultNamespace(""), 0.75, AttributeModifier.Operation.ADD_MULTIPLIED_BASE), EquipmentSlotGroup.ANY)
                            .build())
                    .component(DataComponents.LORE, ItemLore.EMPTY.withLineAdded(Component.translatable("item.jdturrets.lore.health", 75).withStyle(ChatFormatting.GREEN)))));

    /**
     * Doubles base maximum health, so 20 becomes 40; the lore shows 100.
     */
    public static final Supplier<Item> NETHERITE_HEALTH_CHIP = Services.REGISTRY.registerItem("netherite_health_chip",
            () -> new ChipItem(properties("netherite_health_chip")
                    .component(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.builder()
                            .add(Attributes.MAX_HEALTH, new AttributeModifier(Identifier.withDefaultNamespace(""), 1.0, AttributeModifier.Operation.ADD_MULTIPLIED_BASE), EquipmentSlotGroup.ANY)
                            .build())
                    .component(DataComponents.LORE, ItemLore.EMPTY.withLineAdded(Component.translatable("item.jdturrets.lore.health", 100).withStyle(ChatFormatting.GREEN)))));


    /**
     * Adds a flat 2 to the custom attack range attribute rather than a fraction of base, so a
     * range of 10 becomes 12, with the sum clamped to the attribute's 0..100 bounds.
     * ATTACK_RANGE.get() runs whenever this lambda runs, so the attribute must be obtainable by
     * then.
     */
    public static final Supplier<Item> IRON_RANGE_CHIP = Services.REGISTRY.registerItem("iron_range_chip",
            () -> new ChipItem(properties("iron_range_chip")
                    .component(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.builder()
                            .add(ModAttributes.ATTACK_RANGE.get(), new AttributeModifier(Identifier.withDefaultNamespace(""), 2.0, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.ANY)
                            .build())
                    .component(DataComponents.LORE, ItemLore.EMPTY.withLineAdded(Component.translatable("item.jdturrets.lore.range", 2).withStyle(ChatFormatting.GREEN)))));

    /**
     * Adds a flat 4, so 10 becomes 14; the lore shows 4.
     */
    public static final Supplier<Item> GOLDEN_RANGE_CHIP = Services.REGISTRY.registerItem("golden_range_chip",
            () -> new ChipItem(properties("golden_range_chip")
                    .component(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.builder()
                            .add(ModAttributes.ATTACK_RANGE.get(), new AttributeModifier(Identifier.withDefaultNamespace(""), 4.0, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.ANY)
                            .build())
                    .component(DataComponents.LORE, ItemLore.EMPTY.withLineAdded(Component.translatable("item.jdturrets.lore.range", 4).withStyle(ChatFormatting.GREEN)))));

    /**
     * Adds a flat 6, so 10 becomes 16; the lore shows 6.
     */
    public static final Supplier<Item> DIAMOND_RANGE_CHIP = Services.REGISTRY.registerItem("diamond_range_chip",
            () -> new ChipItem(properties("diamond_range_chip")
                    .component(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.builder()
                            .add(ModAttributes.ATTACK_RANGE.get(), new AttributeModifier(Identifier.withDefaultNamespace(""), 6.0, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.ANY)
                            .build())
                    .component(DataComponents.LORE, ItemLore.EMPTY.withLineAdded(Component.translatable("item.jdturrets.lore.range", 6).withStyle(ChatFormatting.GREEN)))));

    /**
     * Adds a flat 8, so 10 becomes 18, while a base of 95 would be clamped at 100.
     */
    public static final Supplier<Item> NETHERITE_RANGE_CHIP = Services.REGISTRY.registerItem("netherite_range_chip",
            () -> new ChipItem(properties("netherite_range_chip")
                    .component(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.builder()
                            .add(ModAttributes.ATTACK_RANGE.get(), new AttributeModifier(Identifier.withDefaultNamespace(""), 8.0, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.ANY)
                            .build())
                    .component(DataComponents.LORE, ItemLore.EMPTY.withLineAdded(Component.translatable("item.jdturrets.lore.range", 8).withStyle(ChatFormatting.GREEN)))));



    /**
     * Carries only a lore line, in yellow rather than green, and no attribute modifier.
     */
    public static final Supplier<Item> POTATO_CHIP = Services.REGISTRY.registerItem("potato_chip",
            () -> new ChipItem(properties("potato_chip")
                    .component(DataComponents.LORE, ItemLore.EMPTY.withLineAdded(Component.translatable("item.jdturrets.lore.potato").withStyle(ChatFormatting.YELLOW)))));

    /**
     * Lore only; no modifier component is attached here.
     */
    public static final Supplier<Item> INFINITY_AMMO_CHIP = Services.REGISTRY.registerItem("infinity_ammo_chip",
            () -> new ChipItem(properties("infinity_ammo_chip")
                    .component(DataComponents.LORE, ItemLore.EMPTY.withLineAdded(Component.translatable("item.jdturrets.lore.infinity_ammo").withStyle(ChatFormatting.GREEN)))));

    /**
     * Lore only, like the infinity ammo chip.
     */
    public static final Supplier<Item> SELF_REPAIR_CHIP = Services.REGISTRY.registerItem("self_repair_chip",
            () -> new ChipItem(properties("self_repair_chip")
                    .component(DataComponents.LORE, ItemLore.EMPTY.withLineAdded(Component.translatable("item.jdturrets.lore.self_repair").withStyle(ChatFormatting.GREEN)))));



    /**
     * Hands TurretItem the entity type supplier itself; this lambda never calls get() on it,
     * unlike the range chips, which call get() on ATTACK_RANGE.
     */
    public static final Supplier<Item> BASIC_TURRET_ITEM = Services.REGISTRY.registerItem("basic_turret_item",
            () -> new TurretItem<>(properties("basic_turret_item"), ModEntities.BASIC_TURRET));

    /**
     * Same pattern, paired with the sniper entity type.
     */
    public static final Supplier<Item> SNIPER_TURRET_ITEM = Services.REGISTRY.registerItem("sniper_turret_item",
            () -> new TurretItem<>(properties("sniper_turret_item"), ModEntities.SNIPER_TURRET));

    /**
     * Same pattern, paired with the tank entity type.
     */
    public static final Supplier<Item> TANK_TURRET_ITEM = Services.REGISTRY.registerItem("tank_turret_item",
            () -> new TurretItem<>(properties("tank_turret_item"), ModEntities.TANK_TURRET));


    /**
     * Builds fresh properties keyed in the item registry under the jdturrets namespace. A new
     * instance per call lets each item chain its own stack size and components without affecting
     * the others.
     */
    private static Item.Properties properties(String id) {
        return new Item.Properties()
                .setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("jdturrets", id)));
    }

    /**
     * Empty; invoking it initializes the class, which runs every registration above.
     */
    public static void init() {}
}
