// Stand-in for Minecraft's ItemCombinerMenu: input slots whose change recomputes the result slot.
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class ItemCombinerMenu extends AbstractContainerMenu {
    protected final SimpleContainer resultSlots = new SimpleContainer(1);
    protected final SimpleContainer inputSlots;
    protected final Player player;

    public ItemCombinerMenu(MenuType<?> menuType, int containerId, Inventory playerInventory, ContainerLevelAccess access, ItemCombinerMenuSlotDefinition slotDefinition) {
        super(menuType, containerId);
        this.player = playerInventory.player;
        this.inputSlots = new SimpleContainer(slotDefinition.inputCount()) {
            @Override public void setChanged() { createResult(); }
        };
        for (int i = 0; i < slotDefinition.inputCount(); i++) addSlot(new Slot(inputSlots, i, 27 + 49 * i, 47));
        addSlot(new Slot(resultSlots, 0, 134, 47));
    }

    public abstract void createResult();

    /**
     * Shift-click moves nothing here, and stillValid is always true, while Minecraft checks the
     * block and the distance.
     */
    @Override public ItemStack quickMoveStack(Player player, int index) { return ItemStack.EMPTY; }
    @Override public boolean stillValid(Player player) { return true; }
}
