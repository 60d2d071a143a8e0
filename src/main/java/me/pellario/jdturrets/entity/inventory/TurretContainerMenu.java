package me.pellario.jdturrets.entity.inventory;

import me.pellario.jdturrets.init.ModItems;
import me.pellario.jdturrets.init.ModMenuTypes;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * The turret's 7 slots (0..2 upgrades, 3..6 ammo) and the player's 36. Data 0..4 are the stats
 * x10, 5 the turret type (1 basic, 2 sniper, 3 tank), 6 the target filter, 7 the targeting mode
 * and 8 the turret's entity id.
 */
public class TurretContainerMenu extends AbstractContainerMenu {
    private static final int TURRET_SLOTS = 7;

    private final Container turretInventory;
    private final ContainerData data;

    /**
     * Client side: the contents and the data, type included, arrive from the server.
     */
    public TurretContainerMenu(int containerId, Inventory playerInventory) {
        this(containerId, playerInventory, new SimpleContainer(TURRET_SLOTS), new SimpleContainerData(9), 0);
    }

    public TurretContainerMenu(int containerId, Inventory playerInventory, Container turretInventory, ContainerData data, int type) {
        super(ModMenuTypes.TURRET_CONTAINER_MENU.get(), containerId);
        this.turretInventory = turretInventory;
        this.data = data;
        data.set(5, type);

        for (int i = 0; i < 3; i++) {
            this.addSlot(new Slot(turretInventory, i, 8, 18 + i * 18));
        }
        for (int i = 0; i < 4; i++) {
            this.addSlot(new Slot(turretInventory, 3 + i, 63 + i * 18, 74));
        }
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                this.addSlot(new Slot(playerInventory, 9 + row * 9 + col, 63 + col * 18, 107 + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            this.addSlot(new Slot(playerInventory, col, 63 + col * 18, 165));
        }
        this.addDataSlots(data);
    }

    public int getTurretType() {
        return data.get(5);
    }

    public int getTurretId() {
        return data.get(8);
    }

    public float getData(int index) {
        return data.get(index) / 10.0F;
    }

    public boolean isTarget(int idx) {
        return (data.get(6) & (1 << idx)) != 0;
    }

    /**
     * Shift-click: turret slots go to the player's inventory; from the player, ammo goes to the
     * ammo slots and anything else to the upgrade slots.
     */
    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = this.slots.get(index);
        if (!slot.hasItem()) return ItemStack.EMPTY;

        ItemStack stack = slot.getItem();
        ItemStack moved = stack.copy();
        if (index < TURRET_SLOTS) {
            if (!this.moveItemStackTo(stack, TURRET_SLOTS, this.slots.size(), true)) return ItemStack.EMPTY;
        } else if (stack.is(ModItems.TURRET_AMMO.get())) {
            if (!this.moveItemStackTo(stack, 3, TURRET_SLOTS, false)) return ItemStack.EMPTY;
        } else if (!this.moveItemStackTo(stack, 0, 3, false)) {
            return ItemStack.EMPTY;
        }

        if (stack.isEmpty()) slot.setByPlayer(ItemStack.EMPTY);
        else slot.setChanged();
        return moved;
    }

    @Override
    public boolean stillValid(Player player) {
        return this.turretInventory.stillValid(player);
    }
}
