// Stand-in for Minecraft's AbstractContainerScreen: a menu's panel, centred, with its title labels.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected final T menu;
    protected final Component playerInventoryTitle;
    protected int imageWidth, imageHeight;
    protected int leftPos, topPos;
    protected int titleLabelX = 8, titleLabelY = 6;
    protected int inventoryLabelX = 8, inventoryLabelY;

    public AbstractContainerScreen(T menu, Inventory playerInventory, Component title, int imageWidth, int imageHeight) {
        super(title);
        this.menu = menu;
        this.playerInventoryTitle = Component.translatable("container.inventory");
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.inventoryLabelY = imageHeight - 94;
    }

    public T getMenu() { return menu; }

    @Override
    protected void init() {
        leftPos = (width - imageWidth) / 2;
        topPos = (height - imageHeight) / 2;
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        super.extractRenderState(graphics, mouseX, mouseY, partialTick);
        // Draws no slots, items or hovered-slot tooltip, and extractTooltip is never called,
        // whereas the game draws all of these.
        extractLabels(graphics, mouseX, mouseY);
    }

    protected void extractLabels(GuiGraphicsExtractor graphics, int mouseX, int mouseY) {
        graphics.text(font, title, titleLabelX, titleLabelY, -12566464, false);
        graphics.text(font, playerInventoryTitle, inventoryLabelX, inventoryLabelY, -12566464, false);
    }

    protected void extractTooltip(GuiGraphicsExtractor graphics, int mouseX, int mouseY) {}

    @Override
    public void tick() { containerTick(); }

    protected void containerTick() {}
}
