// Stand-in for Minecraft's Mob: a target, and target and goal selectors run each server tick.
package net.minecraft.world.entity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.sensing.Sensing;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    protected final GoalSelector goalSelector = new GoalSelector();
    protected final GoalSelector targetSelector = new GoalSelector();
    private final Sensing sensing = new Sensing(this);
    private LivingEntity target;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        registerGoals();
    }

    public static AttributeSupplier.Builder createMobAttributes() { return createLivingAttributes(); }

    protected void registerGoals() {}

    @Override
    public void tick() {
        super.tick();
        if (!level().isClientSide() && isAlive()) {
            // Both selectors run fully every tick and sensing is never ticked; Minecraft ticks
            // sensing first and on alternate ticks only updates running goals.
            targetSelector.tick();
            goalSelector.tick();
        }
    }

    public LivingEntity getTarget() { return target; }
    public void setTarget(LivingEntity target) { this.target = target; }
    public Sensing getSensing() { return sensing; }
    public boolean removeWhenFarAway(double distanceToClosestPlayer) { return true; }

    @Override
    public InteractionResult interact(Player player, InteractionHand hand) {
        return isAlive() ? mobInteract(player, hand) : InteractionResult.PASS;
    }

    protected InteractionResult mobInteract(Player player, InteractionHand hand) { return InteractionResult.PASS; }
}
