// Stand-in for Minecraft's LivingEntity: attributes from its type's defaults, health, hurt and death.
package net.minecraft.world.entity;

import net.minecraft.core.Holder;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    private final AttributeMap attributes;
    private float health;
    public int hurtTime;
    public int deathTime;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = new AttributeMap(DefaultAttributes.getSupplier(type));
        this.health = getMaxHealth();
    }

    public static AttributeSupplier.Builder createLivingAttributes() {
        return new AttributeSupplier.Builder().add(Attributes.MAX_HEALTH).add(Attributes.KNOCKBACK_RESISTANCE).add(Attributes.MOVEMENT_SPEED);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {}

    @Override
    public void tick() {
        super.tick();
        if (hurtTime > 0) hurtTime--;
        if (isDeadOrDying() && ++deathTime >= 20) discard();
    }

    public AttributeInstance getAttribute(Holder<Attribute> attribute) { return attributes.getInstance(attribute); }

    public double getAttributeValue(Holder<Attribute> attribute) {
        AttributeInstance instance = getAttribute(attribute);
        if (instance == null) throw new IllegalArgumentException("Can't find attribute " + attribute);
        return instance.getValue();
    }

    public float getHealth() { return health; }
    public float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }
    public void setHealth(float health) { this.health = Math.max(0, Math.min(getMaxHealth(), health)); }
    public boolean isDeadOrDying() { return health <= 0; }
    @Override public boolean isAlive() { return super.isAlive() && !isDeadOrDying(); }

    public void heal(float amount) {
        if (health > 0) setHealth(health + amount);
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        if (isDeadOrDying() || !(level() instanceof ServerLevel serverLevel)) return false;
        // The full amount comes straight off health, with no armour, no invulnerability window
        // between hits and no knockback, unlike Minecraft.
        setHealth(health - amount);
        hurtTime = 10;
        if (isDeadOrDying()) {
            SoundEvent death = getDeathSound();
            if (death != null) playSound(death, 1.0F, 1.0F);
            // Death only plays the sound and drops equipment; Minecraft's death also runs the loot
            // table and drops experience.
            dropEquipment(serverLevel);
        } else {
            SoundEvent hurt = getHurtSound(source);
            if (hurt != null) playSound(hurt, 1.0F, 1.0F);
        }
        return true;
    }

    /**
     * Null by default, where Minecraft's defaults are the generic hurt and death sounds.
     */
    protected SoundEvent getHurtSound(DamageSource source) { return null; }
    protected SoundEvent getDeathSound() { return null; }
    protected void dropEquipment(ServerLevel level) {}
}
