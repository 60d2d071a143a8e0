/*
 * Runs a stationary turret mob with a seven-slot container: slots 0–2 hold upgrade items and slots
 * 3–6 hold ammo. On the server, each tick copies health and attribute values (scaled by ten), the
 * target bitmask, the targeting mode and the entity id into a nine-entry ContainerData for the
 * menu, then rebuilds the upgrade attribute modifiers from slots 0–2. shootTo damages a target and
 * broadcasts entity event 4, which clients turn into the shoot animation and, in subclasses,
 * tracer lines. For its first 40 ticks an unplaced turret plays the place sound and animation
 * before it switches to idle. Owner, placed flag, targeting settings and items persist through
 * save data, and loading shifts older inventories up one slot.
 */
package me.pellario.jdturrets.entity;

import com.geckolib.animatable.GeoEntity;
import com.geckolib.animatable.instance.AnimatableInstanceCache;
import com.geckolib.animatable.manager.AnimatableManager;
import com.geckolib.animation.AnimationController;
import com.geckolib.animation.RawAnimation;
import com.geckolib.util.GeckoLibUtil;

import java.util.UUID;

import me.pellario.jdturrets.client.tracer.TraceRenderManager;
import me.pellario.jdturrets.entity.ai.TurretAttackGoal;
import me.pellario.jdturrets.entity.ai.TurretTargetGoal;
import me.pellario.jdturrets.entity.inventory.TurretContainerMenu;
import me.pellario.jdturrets.init.ModAttributes;
import me.pellario.jdturrets.init.ModDamageTypes;
import me.pellario.jdturrets.init.ModItems;
import me.pellario.jdturrets.init.ModSounds;
import me.pellario.jdturrets.util.ModMth;

import net.minecraft.core.UUIDUtil;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemStackWithSlot;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.HasCustomInventoryScreen;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.enchantment.EnchantmentEffectComponents;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class AbstractTurret extends Mob implements GeoEntity, HasCustomInventoryScreen, MenuProvider {
    /**
     * Written as InventoryFormat on save; a save with a lower or missing value is read as the
     * older layout.
     */
    private static final int INVENTORY_FORMAT_VERSION = 1;

    /**
     * Bit positions in targetFilter, e.g. TARGET_HOSTILE_MOB = 2 selects bit 1 << 2 = 4.
     */
    public static final int TARGET_PLAYER = 0;
    public static final int TARGET_FRIENDLY_MOB = 1;
    public static final int TARGET_HOSTILE_MOB = 2;
    public static final int TARGET_TURRET = 3;

    /**
     * IDLE loops, while the other three play once; SHOOT is reached only through the "shoot"
     * triggerable animation.
     */
    private static final RawAnimation IDLE = RawAnimation.begin().thenLoop("idle");
    private static final RawAnimation PLACE = RawAnimation.begin().thenPlay("place");
    private static final RawAnimation SHOOT = RawAnimation.begin().thenPlay("shoot");
    private static final RawAnimation DESTROY = RawAnimation.begin().thenPlay("destroy");

    // Register 3 unique Identifiers for the upgrade slots
    private static final Identifier[] SLOT_MODIFIER_IDS = {
            Identifier.fromNamespaceAndPath("jdturrets", "turret_upgrade_slot_0"),
            Identifier.fromNamespaceAndPath("jdturrets", "turret_upgrade_slot_1"),
            Identifier.fromNamespaceAndPath("jdturrets", "turret_upgrade_slot_2")
    };

    /**
     * Stays null until setOwnerUUID or a load sets it, so both ownedBy overloads return false for
     * an unowned turret.
     */
    @Nullable
    private UUID ownerUUID;
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    /**
     * Synced so that the client-side animation controller can choose between the place and idle
     * animations.
     */
    private static final EntityDataAccessor<Boolean> IS_PLACED = 
            SynchedEntityData.defineId(AbstractTurret.class, EntityDataSerializers.BOOLEAN);
    /**
     * Synced display name that starts empty and changes only when the owner is found online or a
     * save is loaded.
     */
    private static final EntityDataAccessor<String> OWNER_NAME = 
            SynchedEntityData.defineId(AbstractTurret.class, EntityDataSerializers.STRING);

    /**
     * Bitmask read by isTarget and set by setTarget; the constructor leaves it at 0b0111 = 7, so
     * turrets are not targeted by default.
     */
    public byte targetFilter = 0;
    /**
     * Numeric mode that is only copied into menu data index 7 and saved as TargetingMode here.
     */
    public int targetingMode = 0;

    /**
     * Slot roles are fixed by index: chipCount and updateUpgrades read 0–2, while hasAmmo and
     * useAmmo read 3–6.
     */
    protected Container inventory;
    /**
     * Layout written in tick: 0 health, 1 max health, 2 damage, 3 attack speed, 4 range (each
     * ×10), 6 filter, 7 mode, 8 entity id.
     */
    protected final ContainerData turretData;

    public AbstractTurret(EntityType<? extends Mob> entityType, Level level) {
        super(entityType, level);
        // Enables players, friendly mobs and hostile mobs.
        this.setTarget(TARGET_PLAYER, true);
        this.setTarget(TARGET_FRIENDLY_MOB, true);
        this.setTarget(TARGET_HOSTILE_MOB, true);
        // Inventory size 7: 3 upgrades, 4 ammo
        this.inventory = new SimpleContainer(7);
        this.turretData = new SimpleContainerData(9);
    }

    private void updateUpgrades() {
        AttributeInstance attackDamageAttr = this.getAttribute(Attributes.ATTACK_DAMAGE);
        AttributeInstance attackSpeedAttr = this.getAttribute(Attributes.ATTACK_SPEED);
        AttributeInstance attackRangeAttr = this.getAttribute(ModAttributes.ATTACK_RANGE.get());
        AttributeInstance maxHealthAttr = this.getAttribute(Attributes.MAX_HEALTH);

        // First strips every slot id from the four known attributes, so removing an upgrade item
        // also removes its bonus on the next rebuild.
        for (Identifier id : SLOT_MODIFIER_IDS) {
            if (attackDamageAttr != null) attackDamageAttr.removeModifier(id);
            if (attackSpeedAttr != null) attackSpeedAttr.removeModifier(id);
            if (attackRangeAttr != null) attackRangeAttr.removeModifier(id);
            if (maxHealthAttr != null) maxHealthAttr.removeModifier(id);
        }

        // Apply slots 0, 1, and 2
        for (int slot = 0; slot <= 2; slot++) {
            // Each slot's modifiers are added under that slot's own id, so identical items in
            // slots 0 and 1, each giving +2 damage, stack to +4.
            ItemStack stack = this.inventory.getItem(slot);

            if (!stack.isEmpty()) {
                ItemAttributeModifiers attributeModifiers = stack.get(DataComponents.ATTRIBUTE_MODIFIERS);
                if (attributeModifiers != null) {
                    Identifier currentSlotId = SLOT_MODIFIER_IDS[slot];

                    // Every modifier from one item reuses the same slot id, so two modifiers on
                    // the same attribute replace each other and only the last one remains.
                    attributeModifiers.modifiers().forEach(entry -> {
                        AttributeInstance attribute = this.getAttribute(entry.attribute());
                        if (attribute != null) {
                            AttributeModifier original = entry.modifier();
                            // Recreate modifier with the slot-specific Identifier
                            AttributeModifier newModifier = new AttributeModifier(
                                    currentSlotId,
                                    original.amount(),
                                    original.operation()
                            );
                            // Transient modifiers are not saved; tick rebuilds them every server
                            // tick from the inventory.
                            attribute.addOrUpdateTransientModifier(newModifier);
                        }
                    });
                }
            }
        }
    }

    /**
     * Also called during wrench pickup, which spreads all seven container slots on the ground
     * along with the base mob's drops.
     */
    @Override
    protected void dropEquipment(ServerLevel level) {
        super.dropEquipment(level);
        if (this.inventory != null) {
            for(int i = 0; i < this.inventory.getContainerSize(); ++i) {
                ItemStack itemstack = this.inventory.getItem(i);
                // Stacks whose enchantments carry the prevent-equipment-drop effect are left out.
                if (!itemstack.isEmpty() && !EnchantmentHelper.has(itemstack, EnchantmentEffectComponents.PREVENT_EQUIPMENT_DROP)) {
                    this.spawnAtLocation(level, itemstack);
                }
            }
        }
    }

    /**
     * Item dropped on wrench pickup; subclasses override it with their placeable item.
     */
    protected ItemStack getTurretItem() {
        return ItemStack.EMPTY;
    }

    /**
     * Checks run in order: an iron ingot repairs, a wrench at full health picks up, and anything
     * else opens the menu on the server and falls through to super.
     */
    @Override
    protected InteractionResult mobInteract(Player player, InteractionHand hand) {
        ItemStack itemstack = player.getItemInHand(hand);

        if (itemstack.is(Items.IRON_INGOT)) {
            // The ingot is used only if heal changed health, so at full health it falls through to
            // the wrench and menu checks.
            float previousHealth = this.getHealth();
            this.heal(25.0F);
            if (this.getHealth() != previousHealth) {
                // The difference of two [0,1) floats times 0.2 gives a pitch between 0.8 and 1.2.
                float pitch = 1.0F + (this.random.nextFloat() - this.random.nextFloat()) * 0.2F;
                this.playSound(SoundEvents.IRON_GOLEM_REPAIR, 1.0F, pitch);
                itemstack.consume(1, player);
                return this.level().isClientSide() ? InteractionResult.SUCCESS : InteractionResult.SUCCESS_SERVER;
            }
        }
        if (itemstack.is(ModItems.WRENCH.get())) {
            float currentHealth = this.getHealth();
            float maxHealth = this.getMaxHealth();

            // Only pick up at full health
            if (currentHealth >= maxHealth) {
                this.playSound(SoundEvents.IRON_GOLEM_REPAIR, 1.0F, 1.0F);

                // Removal and drops happen only on the server; the client just reports success.
                if (this.level() instanceof ServerLevel serverLevel) {
                    this.discard();
                    // drops every object in the container
                    this.dropEquipment(serverLevel);
                    this.spawnAtLocation(serverLevel, this.getTurretItem());
                }

                return this.level().isClientSide() ? InteractionResult.SUCCESS : InteractionResult.SUCCESS_SERVER;
            }
        }

        // Reached by empty hands, other items, an ingot that healed nothing and a wrench below
        // full health.
        if (!this.level().isClientSide() && player instanceof ServerPlayer sp) {
            sp.openMenu(this);
        }
        return super.mobInteract(player, hand);
    }

    /**
     * Not pushable and never despawned, so a placed turret stays where it is.
     */
    @Override
    public boolean isPushable() {
        return false;
    }

    @Override
    public boolean removeWhenFarAway(double distanceToClosestPlayer) {
        return false;
    }

    @Override
    protected void registerGoals() {
        // Both goals use priority 0 in their selectors.
        super.registerGoals();
        this.goalSelector.addGoal(0, new TurretAttackGoal(this));
        this.targetSelector.addGoal(0, new TurretTargetGoal(this));
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(IS_PLACED, false);
        builder.define(OWNER_NAME, "");
    }

    @Override
    public void tick() {
        super.tick();
        // A turret loaded with placed set to true skips this sound and the place animation.
        if (this.tickCount == 1 && !this.isPlaced()) {
            this.level().playSound(null, this.blockPosition(), ModSounds.TURRET_PLACE.get(), SoundSource.MASTER, 1.0F, 1.0F);
        }
        // After 40 ticks the controller switches from PLACE to IDLE.
        if (this.tickCount >= 40 && !this.isPlaced()) this.setPlaced(true);

        LivingEntity target = this.getTarget();
        if (target != null) {
            // With a 180° cap, rotlerp never limits the wrapped delta, so the turret snaps
            // straight at its target.
            this.lookAt(target, 180.0F, 180.0F);
        }

        if (!this.level().isClientSide()) {
            // Scaling by ten keeps one decimal in integer data, e.g. 17.35 health becomes 173.
            this.turretData.set(0, (int) (this.getHealth() * 10));
            this.turretData.set(1, (int) (this.getAttributeValue(Attributes.MAX_HEALTH) * 10));
            this.turretData.set(2, (int) (this.getAttributeValue(Attributes.ATTACK_DAMAGE) * 10));
            this.turretData.set(3, (int) (this.getAttributeValue(Attributes.ATTACK_SPEED) * 10));
            this.turretData.set(4, (int) (this.getAttributeValue(ModAttributes.ATTACK_RANGE.get()) * 10));
            this.turretData.set(6, this.targetFilter);
            this.turretData.set(7, this.targetingMode);
            this.turretData.set(8, this.getId());

            // Rebuilt every server tick, so inserting or removing an upgrade applies within one
            // tick.
            this.updateUpgrades();

            // Every 20 ticks each self-repair chip slot adds one health, e.g. two chips give +2;
            // setHealth clamps the result at max health.
            if (this.tickCount % 20 == 0) {
                if (this.chipCount(ModItems.SELF_REPAIR_CHIP.get()) > 0) {
                    this.setHealth(this.getHealth() + this.chipCount(ModItems.SELF_REPAIR_CHIP.get()));
                }
            }
        }
    }

    /**
     * Aims at the vertical centre of the target's bounding box from this mob's eye height.
     */
    public void lookAt(Entity entity, float maxYRotIncrease, float maxXRotIncrease) {
        double deltaX = entity.getX() - this.getX();
        double deltaZ = entity.getZ() - this.getZ();
        double deltaY = (entity.getBoundingBox().minY + entity.getBoundingBox().maxY) / 2.0 - this.getEyeY();
        double horizontalDistance = Math.sqrt(deltaX * deltaX + deltaZ * deltaZ);

        // Subtracting 90 converts atan2's angle, measured from +X, into Minecraft yaw, where 0
        // faces +Z: a target at +Z gives 90 − 90 = 0, and one at +X gives −90.
        float yaw = (float)(Mth.atan2(deltaZ, deltaX) * 180.0 / Mth.PI) - 90.0F;
        // Negated because Minecraft pitch is negative when looking up, so a target above the eye
        // gives a negative pitch.
        float pitch = (float)(-(Mth.atan2(deltaY, horizontalDistance) * 180.0 / Mth.PI));

        this.setXRot(rotlerp(this.getXRot(), pitch, maxXRotIncrease));
        this.setYRot(rotlerp(this.getYRot(), yaw, maxYRotIncrease));
    }

    private float rotlerp(float angle, float targetAngle, float maxIncrease) {
        // wrapDegrees picks the shorter way round: going from 170 to −170 gives −340, which wraps
        // to +20, and with a cap of 10 the result is 180.
        float delta = Mth.wrapDegrees(targetAngle - angle);

        if (delta > maxIncrease) delta = maxIncrease;
        if (delta < -maxIncrease) delta = -maxIncrease;

        return angle + delta;
    }

    public void shootTo(Entity entity) {
        // Damage equals the current ATTACK_DAMAGE value, upgrades included; ammo is neither
        // checked nor spent here.
        entity.hurt(
                ModDamageTypes.turretShoot(this),
                (float) this.getAttributeValue(Attributes.ATTACK_DAMAGE)
        );
        this.level().playSound(null, this.blockPosition(), ModSounds.TURRET_SHOOT.get(), SoundSource.MASTER, 2.0F, 1.0F);
        // Event 4 reaches clients through handleEntityEvent, which plays the shoot animation and
        // lets subclasses draw tracers.
        this.level().broadcastEntityEvent(this, (byte)4);
    }

    @Override
    public void handleEntityEvent(byte id) {
        super.handleEntityEvent(id);
        if (id == 4) {
            // The controller and animation names must match the ones registered in
            // registerControllers.
            this.triggerAnim("Turret", "shoot");
        }
    }

    protected void addTrace(Vec3 pos, float height, float distance, long duration) {
        Vec3 pivotPos = this.position().add(0, height, 0);
        // pos is a local offset (x negated, y up, z forward) from a pivot raised by height, turned
        // with the current rotation.
        Vec3 finalPos = ModMth.getForwardPosition(pivotPos, this.getRotationVector(), -pos.x, pos.y, pos.z);
        // The tracer runs from that muzzle point along the facing direction for distance blocks,
        // lasting duration.
        TraceRenderManager.addTracer(finalPos, finalPos.add(this.getForward().multiply(distance, distance, distance)), duration);
    }

    public boolean ownedBy(UUID uuid) {
        // The argument must be non-null; a null owner UUID gives false.
        return uuid.equals(this.ownerUUID);
    }

    public boolean ownedBy(Entity entity) {
        return entity.getUUID().equals(this.ownerUUID);
    }

    public void setOwnerUUID(UUID uuid) {
        // The name updates only if the owner is online on this server; otherwise the previous name
        // stays.
        this.ownerUUID = uuid;
        this.updateOwnerName();
    }

    private void updateOwnerName() {
        UUID ownerUUID = this.getOwnerUUID();
        // Each early return leaves OWNER_NAME unchanged, so the last known name survives while the
        // owner is offline or on the client side.
        if (ownerUUID == null) return;

        MinecraftServer server = this.level().getServer();
        if (server == null) return;

        ServerPlayer ownerPlayer = server.getPlayerList().getPlayer(ownerUUID);
        if (ownerPlayer == null) return;

        this.entityData.set(OWNER_NAME, ownerPlayer.getScoreboardName());
    }

    public String getOwnerName() {
        return this.entityData.get(OWNER_NAME);
    }

    public UUID getOwnerUUID() {
        return this.ownerUUID;
    }

    public boolean isPlaced() {
        return this.entityData.get(IS_PLACED);
    }

    private void setPlaced(boolean placed) {
        this.entityData.set(IS_PLACED, placed);
    }

    public boolean isTarget(int idx) {
        // With the default filter 7, isTarget(TARGET_TURRET) checks 7 & 8 = 0 and returns false.
        return (this.targetFilter & (1 << idx)) != 0;
    }

    public void setTarget(int idx, boolean value) {
        // Clearing uses the inverted bit, e.g. clearing bit 1 from 7 leaves 7 & ~2 = 5.
        if (value) this.targetFilter |= (1 << idx);
        else this.targetFilter &= ~(1 << idx);
    }

    /**
     * Does nothing here; subclasses supply the projectile behaviour.
     */
    public void shootPotato() {}

    public int chipCount(Item chipItem) {
        int count = 0;
        // Counts slots, not stack sizes, so the result ranges from 0 to 3 however many chips a
        // slot holds.
        for (int i = 0; i < 3; i++) {
            ItemStack stack = this.inventory.getItem(i);
            if (stack.is(chipItem)) count++;
        }
        return count;
    }

    public boolean hasAmmo() {
        // Reports true if any ammo slot holds turret ammo, whatever the stack size.
        for (int i = 3; i < 7; i++) {
            ItemStack stack = this.inventory.getItem(i);
            if (stack.is(ModItems.TURRET_AMMO.get())) return true;
        }
        return false;
    }

    public void useAmmo() {
        // While any infinity-ammo chip sits in an upgrade slot, no ammo is spent.
        if (this.chipCount(ModItems.INFINITY_AMMO_CHIP.get()) > 0) return;

        for (int i = 3; i < 7; i++) {
            ItemStack stack = this.inventory.getItem(i);
            if (stack.is(ModItems.TURRET_AMMO.get())) {
                // Removes only one item, from the first ammo stack found in slot order; with no
                // ammo it does nothing.
                stack.shrink(1);
                return;
            }
        }
    }

    @Nullable
    @Override
    protected SoundEvent getHurtSound(DamageSource damageSource) {
        return ModSounds.TURRET_HURT.get();
    }

    @Nullable
    @Override
    protected SoundEvent getDeathSound() {
        return ModSounds.TURRET_DESTROY.get();
    }

    @Override
    public void readAdditionalSaveData(ValueInput compound) {
        super.readAdditionalSaveData(compound);
        // Missing keys keep defaults: no owner, not placed, empty name, and the constructor's
        // filter and mode.
        this.ownerUUID = compound.read("Owner", UUIDUtil.CODEC).orElse(null);
        this.setPlaced(compound.getBooleanOr("placed", false));
        this.entityData.set(OWNER_NAME, compound.getStringOr("OwnerName", ""));
        this.targetFilter = compound.getByteOr("TargetFilter", this.targetFilter);
        this.targetingMode = compound.getIntOr("TargetingMode", this.targetingMode);
        // A missing InventoryFormat reads as 0, which marks the older layout.
        boolean currentInventoryFormat = compound.getIntOr("InventoryFormat", 0) >= INVENTORY_FORMAT_VERSION;

        // Saves in the older format stored items one slot lower
        for (ItemStackWithSlot saved : compound.listOrEmpty("Items", ItemStackWithSlot.CODEC)) {
            // Older saves are moved up one slot, so old slot 0 lands in 1, and old slot 6 becomes
            // 7, which the range check drops.
            int slot = currentInventoryFormat ? saved.slot() : saved.slot() + 1;
            if (slot >= 0 && slot < this.inventory.getContainerSize()) {
                this.inventory.setItem(slot, saved.stack());
            }
        }
    }

    @Override
    public void addAdditionalSaveData(ValueOutput compound) {
        super.addAdditionalSaveData(compound);
        // Refreshes the owner's name if they are online, so the saved name is as current as
        // possible.
        this.updateOwnerName();
        // Owner is written only when set, which makes load read it back as null.
        if (this.ownerUUID != null) compound.store("Owner", UUIDUtil.CODEC, this.ownerUUID);

        compound.putBoolean("placed", this.isPlaced());
        compound.putString("OwnerName", this.entityData.get(OWNER_NAME));
        compound.putByte("TargetFilter", this.targetFilter);
        compound.putInt("TargetingMode", this.targetingMode);
        // Marks the current layout so the next load uses slots as they are.
        compound.putInt("InventoryFormat", INVENTORY_FORMAT_VERSION);

        ValueOutput.TypedOutputList<ItemStackWithSlot> items = compound.list("Items", ItemStackWithSlot.CODEC);
        for (int slot = 0; slot < this.inventory.getContainerSize(); ++slot) {
            ItemStack stack = this.inventory.getItem(slot);
            // Empty slots are skipped; load leaves those slots untouched.
            if (!stack.isEmpty()) items.add(new ItemStackWithSlot(slot, stack));
        }
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        controllerRegistrar.add(
                new AnimationController<>("Turret", 0, state -> {
                    if (this.isDeadOrDying()) return state.setAndContinue(DESTROY);
                    if (!this.isPlaced()) return state.setAndContinue(PLACE);
                    return state.setAndContinue(IDLE);
                }).triggerableAnim("shoot", SHOOT)
        );
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    /**
     * Left empty; the menu opens through mobInteract and createMenu.
     */
    @Override
    public void openCustomInventoryScreen(Player player) {
    }

    @Nullable
    @Override
    public AbstractContainerMenu createMenu(int containerId, Inventory inventory, Player player) {
        // Shares the live container and data with the menu and passes 0 as its last argument,
        // which BasicTurret replaces with 1.
        return new TurretContainerMenu(containerId, inventory, this.inventory, turretData, 0);
    }
}
