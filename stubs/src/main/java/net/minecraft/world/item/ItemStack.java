// Stand-in for Minecraft's ItemStack: an item, a count and data components over the item's defaults.
package net.minecraft.world.item;

import com.mojang.serialization.Codec;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    /**
     * Only the id and the count are encoded, so components are lost, unlike Minecraft's codec.
     */
    public static final Codec<ItemStack> CODEC = Codec.of(
            stack -> Map.of("id", BuiltInRegistries.ITEM.getKey(stack.item).toString(), "count", stack.count),
            data -> new ItemStack(BuiltInRegistries.ITEM.getValue(Identifier.parse((String) ((Map<?, ?>) data).get("id"))), (Integer) ((Map<?, ?>) data).get("count")));

    private final Item item;
    private int count;
    private final Map<DataComponentType<?>, Object> components = new HashMap<>();

    public ItemStack(Item item) { this(item, 1); }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    /**
     * An empty stack gives null here, not air as in Minecraft.
     */
    public Item getItem() { return isEmpty() ? null : item; }
    public boolean isEmpty() { return item == null || count <= 0; }
    public boolean is(Item other) { return !isEmpty() && item == other; }
    public int getCount() { return isEmpty() ? 0 : count; }
    public void grow(int amount) { count += amount; }
    public void shrink(int amount) { count -= amount; }
    public int getMaxStackSize() { return isEmpty() ? 64 : item.getDefaultMaxStackSize(); }

    public void consume(int amount, LivingEntity entity) {
        if (!(entity instanceof Player player && player.isCreative())) shrink(amount);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<T> type) {
        if (components.containsKey(type)) return (T) components.get(type);
        return isEmpty() ? null : (T) item.components.get(type);
    }

    public <T> void set(DataComponentType<T> type, T value) { components.put(type, value); }

    public ItemStack copy() {
        ItemStack copy = new ItemStack(item, count);
        copy.components.putAll(components);
        return copy;
    }

    public ItemStack split(int amount) {
        ItemStack part = copyWithCount(Math.min(amount, count));
        shrink(part.count);
        return part;
    }

    public ItemStack copyWithCount(int amount) {
        ItemStack copy = copy();
        copy.count = amount;
        return copy;
    }

    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
        return a.item == b.item && a.components.equals(b.components);
    }

    @Override public String toString() { return getCount() + " " + item; }
}
