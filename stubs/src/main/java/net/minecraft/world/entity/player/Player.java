// Stand-in for Minecraft's Player: a name, a game mode, an inventory, and using items on blocks and entities.
package net.minecraft.world.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final String name;
    private final Inventory inventory = new Inventory(this);
    private ItemStack offhand = ItemStack.EMPTY;
    private boolean creative;
    private boolean spectator;

    protected Player(Level level, String name) {
        super(EntityType.PLAYER, level);
        this.name = name;
    }

    @Override
    public void tick() {
        super.tick();
        inventory.tick();
    }

    public Inventory getInventory() { return inventory; }
    public String getScoreboardName() { return name; }
    public boolean isCreative() { return creative; }
    public boolean isSpectator() { return spectator; }

    public void setGameMode(boolean creative, boolean spectator) {
        this.creative = creative;
        this.spectator = spectator;
    }

    public ItemStack getItemInHand(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? inventory.getSelectedItem() : offhand; }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) inventory.setSelectedItem(stack); else offhand = stack;
    }

    public InteractionResult useItemOn(BlockPos pos, InteractionHand hand) {
        ItemStack stack = getItemInHand(hand);
        return stack.isEmpty() ? InteractionResult.PASS : stack.getItem().useOn(new UseOnContext(level(), this, hand, stack, pos));
    }

    /**
     * This stub only asks the entity, while Minecraft's interactOn also handles spectators and
     * falls back to the held item's interaction with living entities.
     */
    public InteractionResult interactOn(Entity entity, InteractionHand hand) { return entity.interact(this, hand); }
}
