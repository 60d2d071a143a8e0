// Stand-in for Minecraft's Inventory: a player's 36 slots, the first 9 the hotbar; ticks each stack.
package net.minecraft.world.entity.player;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

public class Inventory extends SimpleContainer {
    public final Player player;
    /**
     * Nothing in this stub changes this value, so the selected slot stays 0, the first hotbar
     * slot.
     */
    private int selected;

    public Inventory(Player player) {
        super(36);
        this.player = player;
    }

    public ItemStack getSelectedItem() { return getItem(selected); }
    public void setSelectedItem(ItemStack stack) { setItem(selected, stack); }

    public void tick() {
        if (!(player.level() instanceof ServerLevel level)) return;
        for (int i = 0; i < getContainerSize(); i++) {
            ItemStack stack = getItem(i);
            if (!stack.isEmpty()) stack.getItem().inventoryTick(stack, level, player, null);
        }
    }
}
