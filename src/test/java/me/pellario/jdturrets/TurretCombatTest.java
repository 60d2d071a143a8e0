/*
 * Drives turrets through a full server world. Each test places turrets by using turret items on
 * stone, spawns test monsters and creatures, writes stacks straight into the turret menu's slots,
 * ticks the world, and checks health, ammo counts, sounds, packets and drops. All helpers share
 * the instance's single GameWorld, so each test picks positions that keep turrets, mobs and
 * players apart. A placed turret stands at the block centre one block above the stone, and the
 * distances below are measured from that point.
 */
package me.pellario.jdturrets;

import static me.pellario.jdturrets.init.ModItems.*;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.InteractionResult.PASS;
import static net.minecraft.world.entity.ai.attributes.Attributes.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import me.pellario.jdturrets.entity.AbstractTurret;
import me.pellario.jdturrets.init.*;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.*;
import net.minecraft.network.protocol.game.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.*;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.*;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.Test;

class TurretCombatTest {
    /**
     * A box large enough to hold everything the tests place; it is used to list turrets and
     * dropped items.
     */
    static final AABB ALL = new AABB(-99, -99, -99, 99, 99, 99);
    /**
     * A plain monster type. The static block gives it 100 max health, so a 5-damage basic shot
     * leaves it at 95.
     */
    static final EntityType<Monster> MONSTER = EntityType.Builder.<Monster>of(Monster::new, MobCategory.MONSTER).build(null);
    /**
     * A creature-category mob, built as an anonymous Mob subclass.
     */
    static final EntityType<Mob> ANIMAL = EntityType.Builder.<Mob>of((t, l) -> new Mob(t, l) {}, MobCategory.CREATURE).build(null);
    GameWorld w = new GameWorld();

    static {
        // Default attributes must be registered before create() can build these mobs; the static
        // block does this once per class load.
        FabricDefaultAttributeRegistry.register(MONSTER, Mob.createMobAttributes().add(MAX_HEALTH, 100));
        FabricDefaultAttributeRegistry.register(ANIMAL, Mob.createMobAttributes());
    }

    /**
     * Puts stone at (x, 0, z), uses the item on it and returns the turret found in the block space
     * above; get(0) throws if nothing was placed.
     */
    AbstractTurret place(Player p, Supplier<Item> item, int x, int z) {
        var pos = w.stone(x, 0, z);
        p.setItemInHand(MAIN_HAND, of(item, 1));
        p.useItemOn(pos, MAIN_HAND);
        return w.level.getEntitiesOfClass(AbstractTurret.class, new AABB(x, 1, z, x + 1, 2, z + 1)).get(0);
    }

    AbstractTurret basic() {
        return place(w.player, BASIC_TURRET_ITEM, 0, 0);
    }

    /**
     * Opens the turret menu with an empty hand, so neither the iron ingot nor the wrench behaviour
     * applies. It then writes the stack into the menu slot (0..2 upgrades, 3..6 ammo) and returns
     * that same instance, so later count checks show what the turret used up.
     */
    ItemStack put(AbstractTurret t, int slot, ItemStack stack) {
        w.hold(ItemStack.EMPTY);
        w.player.interactOn(t, MAIN_HAND);
        w.player.containerMenu.getSlot(slot).set(stack);
        return stack;
    }

    static ItemStack of(Supplier<Item> item, int count) {
        return new ItemStack(item.get(), count);
    }

    /**
     * Spawns the mob at y 1, on the same level as the turrets.
     */
    Mob mob(EntityType<? extends Mob> type, double x, double z) {
        var m = type.create(w.level, EntitySpawnReason.LOAD);
        m.setPos(x, 1, z);
        w.level.addFreshEntity(m);
        return m;
    }

    /**
     * Returns the most recent sound that the level recorded.
     */
    SoundEvent sound() {
        return w.level.sounds.get(w.level.sounds.size() - 1).sound();
    }

    /**
     * The damage source has the test player as its causing entity.
     */
    void hurt(LivingEntity e, float amount) {
        e.hurt(new DamageSource(null, w.player), amount);
    }

    /**
     * Replaces all of the stack's enchantments with the one key at level 1.
     */
    ItemStack enchant(ItemStack stack, ResourceKey<Enchantment> key) {
        stack.set(DataComponents.ENCHANTMENTS, new ItemEnchantments(Map.of(w.level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(key), 1)));
        return stack;
    }

    /**
     * Renders every item entity's stack as a "count id" string, which is the form the drop
     * assertions compare against.
     */
    String drops() {
        return w.level.getEntitiesOfClass(ItemEntity.class, ALL).stream().map(ItemEntity::getItem).toList().toString();
    }

    /**
     * The player's yaw of 30 gives a turret yaw of 210 (30 + 180), and one of the three items is
     * used up. Using the item on short grass, or on stone with a block above it, returns PASS and
     * places nothing. The result is a single sniper turret centred at (0.5, 1, 0.5) and owned by
     * the test player.
     */
    @Test
    void placing() {
        w.player.setYRot(30);
        var stack = of(SNIPER_TURRET_ITEM, 3);
        w.hold(stack);
        w.player.useItemOn(w.stone(0, 0, 0), MAIN_HAND);
        var grass = new BlockPos(3, 0, 0);
        w.level.setBlockAndUpdate(grass, Blocks.SHORT_GRASS.defaultBlockState());
        w.stone(6, 1, 0);
        assertEquals(List.of(PASS, PASS), List.of(w.player.useItemOn(grass, MAIN_HAND), w.player.useItemOn(w.stone(6, 0, 0), MAIN_HAND)));
        var all = w.level.getEntitiesOfClass(AbstractTurret.class, ALL);
        var t = all.get(0);
        assertEquals(List.of(2, 1, ModEntities.SNIPER_TURRET.get(), "(0.5, 1.0, 0.5)", 210f, "Steve"),
                List.of(stack.getCount(), all.size(), t.getType(), t.position().toString(), t.getYRot(), t.getOwnerName()));
    }

    /**
     * The filter bits behave as this test shows. With 0b0111 the monster is picked, with 0b1111
     * the other player's turret, with 0b0011 the creature and with 0b0001 the other player. So bit
     * 0 selects players, bit 1 creatures, bit 2 monsters and bit 3 turrets. The owner's own turret
     * at (0, 3) is 3 blocks away, but with 0b1111 the other player's turret 4 blocks away is
     * chosen instead.
     */
    @Test
    void targeting() {
        var t = basic();
        place(w.player, BASIC_TURRET_ITEM, 0, 3);
        var alex = new ServerPlayer(w.level, "Alex");
        w.level.addFreshEntity(alex);
        var theirs = place(alex, BASIC_TURRET_ITEM, -4, 0);
        alex.setPos(0.5, 1, 7.5);
        // This monster is 3 blocks east, with the stone at (2, 2, 0) between it and the turret;
        // the test expects the monster 5 blocks away instead.
        mob(MONSTER, 3.5, 0.5);
        w.stone(2, 2, 0);
        Mob m = mob(MONSTER, 3.5, 4.5), animal = mob(ANIMAL, -5.5, 0.5);
        // Sets the filter, runs one tick and returns the turret's target.
        IntFunction<Object> target = filter -> {
            t.targetFilter = (byte) filter;
            w.tick(1);
            return t.getTarget();
        };
        var ammo = put(t, 3, of(TURRET_AMMO, 9));
        // After placement, the turret has no target through tick 40 even with ammo, and none at
        // tick 41 without ammo. Once the ammo is back, it targets the monster at tick 42.
        w.tick(39);
        assertNull(target.apply(7));
        put(t, 3, ItemStack.EMPTY);
        assertNull(target.apply(7));
        put(t, 3, ammo);
        assertSame(m, target.apply(7));
        // The monster is at dx 3, dz 4: atan2(4, 3) is 53.13 degrees, and subtracting 90 for
        // Minecraft's yaw gives -36.87.
        assertEquals(-36.87, Mth.wrapDegrees(t.getYRot()), 0.01);
        assertSame(theirs, target.apply(0b1111));
        assertSame(animal, target.apply(0b0011));
        assertSame(alex, target.apply(0b0001));
        // After setGameMode(true, false) the other player is no longer picked, and a filter of 0
        // picks nothing at all.
        alex.setGameMode(true, false);
        assertNull(target.apply(0b0001));
        alex.setGameMode(false, false);
        assertNull(target.apply(0));
    }

    /**
     * Ammo sits in slots 5 and 6. The single shot within 42 ticks takes the monster from 100 to 95
     * and uses one round from slot 5 while slot 6 stays at 2; it also plays the shoot sound and
     * broadcasts entity event 4. No second shot hits in the next 20 ticks. With an infinity ammo
     * chip in slot 0, a shot within 5 ticks hits for 5 again without using ammo.
     */
    @Test
    void firing() {
        var t = basic();
        Mob m = mob(MONSTER, 0.5, 5.5);
        ItemStack ammo = put(t, 5, of(TURRET_AMMO, 2)), more = put(t, 6, of(TURRET_AMMO, 2));
        w.tick(42);
        assertEquals(List.of(95f, 1, 2), List.of(m.getHealth(), ammo.getCount(), more.getCount()));
        assertEquals(ModSounds.TURRET_SHOOT.get(), sound());
        assertTrue(w.level.entityEvents.contains(t.getId() + ":4"));
        w.tick(20);
        assertEquals(95, m.getHealth());
        put(t, 0, of(INFINITY_AMMO_CHIP, 1));
        w.tick(5);
        assertEquals(List.of(90f, 1), List.of(m.getHealth(), ammo.getCount()));
    }

    /**
     * A monster at offset (12, 12) is about 16.97 away, beyond the basic range of 15. It becomes
     * the target but takes no damage in 60 ticks, and the one round is kept. A target killed by
     * other damage also costs no ammo. The round is then fired at the live monster 2 blocks away,
     * taking it from 100 to 95.
     */
    @Test
    void firingRules() {
        var t = basic();
        var corner = mob(MONSTER, 12.5, 12.5);
        var ammo = put(t, 3, of(TURRET_AMMO, 1));
        w.tick(60);
        assertSame(corner, t.getTarget());
        assertEquals(100, corner.getHealth());
        var doomed = mob(MONSTER, 0.5, 3.5);
        w.tick(1);
        hurt(doomed, 100);
        w.tick(1);
        assertEquals(1, ammo.getCount());
        Mob m = mob(MONSTER, 0.5, 2.5);
        w.tick(60);
        assertEquals(List.of(95f, 0), List.of(m.getHealth(), ammo.getCount()));
    }

    /**
     * Each turret has a potato chip and one round, with the monster north of them. Within 1.5
     * blocks on x of each turret, the test expects two item entities for the basic turret and one
     * each for the sniper and tank. Each of these moves at speed 2 along the direction from the
     * turret to the monster.
     */
    @Test
    void potatoChip() {
        var turrets = List.of(place(w.player, BASIC_TURRET_ITEM, 0, 0), place(w.player, SNIPER_TURRET_ITEM, 4, 0), place(w.player, TANK_TURRET_ITEM, -4, 0));
        Mob m = mob(MONSTER, 0.5, 6.5);
        for (AbstractTurret t : turrets) {
            put(t, 0, of(POTATO_CHIP, 1));
            put(t, 3, of(TURRET_AMMO, 1));
        }
        w.tick(42);
        for (int i = 0; i < 3; i++) {
            AbstractTurret t = turrets.get(i);
            var own = w.level.getEntitiesOfClass(ItemEntity.class, ALL).stream().filter(p -> Math.abs(p.getX() - t.getX()) < 1.5).toList();
            assertEquals(i == 0 ? 2 : 1, own.size());
            for (ItemEntity p : own) assertEquals(0, p.getDeltaMovement().subtract(m.position().subtract(t.position()).normalize().scale(2)).length(), 0.05);
        }
    }

    /**
     * The tank hits the monster 2 blocks away for 10. Another monster about 2.12 from it (dx 1.5,
     * dz 1.5) also loses 10, while one 3.5 away is untouched. The test player moved beside the
     * target is the owner, the other player is outside a filter with the player bit cleared, and a
     * tank of the owner's is nearby; none of them is hurt. The tank takes no damage from its own
     * shot. Each player receives exactly two packets: an explosion particle at the target's z of
     * 2.5 and the generic explosion sound.
     */
    @Test
    void tankSplash() {
        var t = place(w.player, TANK_TURRET_ITEM, 0, 0);
        var alex = new ServerPlayer(w.level, "Alex");
        alex.setPos(-1, 1, 1.5);
        w.level.addFreshEntity(alex);
        t.setTarget(AbstractTurret.TARGET_PLAYER, false);
        Mob m = mob(MONSTER, 0.5, 2.5), close = mob(MONSTER, 2, 4), away = mob(MONSTER, 0.5, 6);
        var own = place(w.player, TANK_TURRET_ITEM, -1, 3);
        put(t, 3, of(TURRET_AMMO, 1));
        w.player.setPos(1.5, 1, 3.5);
        w.tick(42);
        assertEquals(List.of(100f, 90f, 90f, 100f), List.of(t.getHealth(), m.getHealth(), close.getHealth(), away.getHealth()));
        assertEquals(List.of(20f, 20f, 100f), List.of(w.player.getHealth(), alex.getHealth(), own.getHealth()), "the owner, untargeted players and the owner's turrets are spared");
        for (ServerPlayer p : List.of(w.player, alex)) {
            var fx = (ClientboundLevelParticlesPacket) p.connection.sent.get(0);
            assertEquals(List.of(2, ParticleTypes.EXPLOSION, 2.5, SoundEvents.GENERIC_EXPLODE),
                    List.of(p.connection.sent.size(), fx.particle(), fx.z(), ((ClientboundSoundPacket) p.connection.sent.get(1)).sound()));
        }
    }

    /**
     * Chip bonuses add up and apply to base stats of 5 damage, 20 health, attack speed 1 and range
     * 15. Iron damage gives 5 × 1.25 = 6.25, golden health 20 × 1.5 = 30, and diamond reload 1 ×
     * (1 − 0.375) = 0.625. Iron and golden damage together give 5 × (1 + 0.25 + 0.5) = 8.75, and
     * netherite range gives 15 + 8 = 23. Removing the iron chip leaves 5 × 1.5 = 7.5, and each
     * stat falls back once its chip is replaced.
     */
    @Test
    void chips() {
        var t = basic();
        Supplier<String> stats = () -> Stream.of(ATTACK_DAMAGE, MAX_HEALTH, ATTACK_SPEED, ModAttributes.ATTACK_RANGE.get()).map(t::getAttributeValue).toList().toString();
        put(t, 0, of(IRON_DAMAGE_CHIP, 1));
        put(t, 1, of(GOLDEN_HEALTH_CHIP, 1));
        put(t, 2, of(DIAMOND_RELOAD_CHIP, 1));
        w.tick(1);
        assertEquals("[6.25, 30.0, 0.625, 15.0]", stats.get());
        put(t, 1, of(GOLDEN_DAMAGE_CHIP, 1));
        put(t, 2, of(NETHERITE_RANGE_CHIP, 1));
        w.tick(1);
        assertEquals("[8.75, 20.0, 1.0, 23.0]", stats.get());
        put(t, 0, ItemStack.EMPTY);
        w.tick(1);
        assertEquals("[7.5, 20.0, 1.0, 23.0]", stats.get());
    }

    /**
     * Two self repair chips restore 2 health after 20 ticks, taking the turret from 15 to 17.
     * Forty more ticks would reach 21, but health stops at the maximum of 20.
     */
    @Test
    void selfRepair() {
        var t = basic();
        put(t, 0, of(SELF_REPAIR_CHIP, 1));
        put(t, 2, of(SELF_REPAIR_CHIP, 1));
        hurt(t, 5);
        w.tick(19);
        assertEquals(15, t.getHealth());
        w.tick(1);
        assertEquals(17, t.getHealth());
        w.tick(40);
        assertEquals(20, t.getHealth());
    }

    /**
     * The tank is hurt to 60. Each iron ingot used on it consumes one ingot and heals 25, to 85
     * and then to a capped 100. At full health another ingot is not consumed, and the interaction
     * opens the menu instead.
     */
    @Test
    void ironIngot() {
        var t = place(w.player, TANK_TURRET_ITEM, 0, 0);
        hurt(t, 40);
        var iron = new ItemStack(Items.IRON_INGOT, 3);
        w.hold(iron);
        w.player.interactOn(t, MAIN_HAND);
        assertEquals(85, t.getHealth());
        assertEquals(SoundEvents.IRON_GOLEM_REPAIR, sound());
        w.player.interactOn(t, MAIN_HAND);
        assertEquals(100, t.getHealth());
        assertNull(w.player.containerMenu);
        w.player.interactOn(t, MAIN_HAND);
        assertEquals(1, iron.getCount());
        assertNotNull(w.player.containerMenu);
    }

    /**
     * A wrench used on a damaged turret leaves it in place and changes the player's container
     * menu. Once healed to full, the wrench removes the turret, which drops its chip, its ammo and
     * its own turret item.
     */
    @Test
    void wrench() {
        var t = basic();
        put(t, 0, of(POTATO_CHIP, 1));
        put(t, 3, of(TURRET_AMMO, 3));
        var menu = w.player.containerMenu;
        hurt(t, 1);
        w.hold(of(WRENCH, 1));
        w.player.interactOn(t, MAIN_HAND);
        assertFalse(t.isRemoved());
        assertNotSame(menu, w.player.containerMenu);
        t.heal(1);
        w.player.interactOn(t, MAIN_HAND);
        assertTrue(t.isRemoved());
        assertEquals("[1 jdturrets:potato_chip, 3 jdturrets:turret_ammo, 1 jdturrets:basic_turret_item]", drops());
    }

    /**
     * A non-fatal hit plays the hurt sound and the fatal one plays the destroy sound. On death
     * only the ammo drops: the chip cursed with Vanishing and the turret item do not.
     */
    @Test
    void death() {
        var t = basic();
        put(t, 0, enchant(of(POTATO_CHIP, 1), Enchantments.VANISHING_CURSE));
        put(t, 4, of(TURRET_AMMO, 3));
        hurt(t, 5);
        assertEquals(ModSounds.TURRET_HURT.get(), sound());
        hurt(t, 15);
        assertEquals(ModSounds.TURRET_DESTROY.get(), sound());
        assertEquals("[3 jdturrets:turret_ammo]", drops());
    }

    /**
     * Saving, loading into a new turret and saving again gives identical data, and the owner name
     * is kept. If the InventoryFormat key is removed, the saved inventory is read differently on
     * load: the chip saved in slot 0 appears in slot 1, and the ammo saved in slot 6 is in none of
     * the seven turret slots.
     */
    @Test
    void saveAndLoad() {
        var t = basic();
        put(t, 0, of(POTATO_CHIP, 1));
        put(t, 6, of(TURRET_AMMO, 5));
        t.targetFilter = 9;
        t.targetingMode = 2;
        w.tick(40);
        ValueOutput saved = new ValueOutput(), again = new ValueOutput();
        t.saveWithoutId(saved);
        var type = ModEntities.BASIC_TURRET.get();
        AbstractTurret u = type.create(w.level, EntitySpawnReason.LOAD), old = type.create(w.level, EntitySpawnReason.LOAD);
        u.load(new ValueInput(saved.data()));
        assertEquals("Steve", u.getOwnerName());
        u.saveWithoutId(again);
        assertEquals(saved.data(), again.data());
        saved.data().remove("InventoryFormat");
        old.load(new ValueInput(saved.data()));
        w.player.interactOn(old, MAIN_HAND);
        var slots = w.player.containerMenu.slots.subList(0, 7);
        assertTrue(slots.get(1).getItem().is(POTATO_CHIP.get()));
        assertEquals(1, slots.stream().filter(Slot::hasItem).count());
    }

    /**
     * On an inventory tick, a chip enchanted with Infinity in the player's inventory is replaced
     * by an infinity ammo chip. Chip bases, whether cursed or plain, stay as the very same
     * instances.
     */
    @Test
    void infinityChip() {
        var inv = w.player.getInventory();
        ItemStack cursed = enchant(of(CHIP_BASE, 1), Enchantments.VANISHING_CURSE), plain = of(CHIP_BASE, 1);
        inv.setItem(4, enchant(of(IRON_DAMAGE_CHIP, 1), Enchantments.INFINITY));
        inv.setItem(5, cursed);
        inv.setItem(6, plain);
        w.tick(1);
        assertTrue(inv.getItem(4).is(INFINITY_AMMO_CHIP.get()));
        assertSame(cursed, inv.getItem(5));
        assertSame(plain, inv.getItem(6));
    }

    /**
     * The tab lists items in a fixed order, and each chip's first lore line comes right after its
     * id. For tier i from 1 to 4, damage and health chips give +25i%, range chips give +2i range,
     * and reload chips give −12.5i% reload time. For example, netherite (i = 4) gives +100%
     * damage, +8 range and −50% reload time.
     */
    @Test
    void creativeTab() {
        var tab = ModTabs.MOD_TAB.get();
        assertEquals("JD Turrets", tab.getDisplayName().getString());
        assertTrue(tab.getIconItem().is(CHIP_BASE.get()));
        String want = "wrench basic_turret_item sniper_turret_item tank_turret_item turret_ammo chip_base";
        for (int i = 1; i < 5; i++) {
            String t = " " + "iron golden diamond netherite".split(" ")[i - 1], p = "+" + 25 * i + "% ";
            want += t + "_damage_chip" + p + "damage" + t + "_health_chip" + p + "max health" + t + "_range_chip+" + 2 * i + " range"
                    + t + "_reload_chip-" + "12.5 25 37.5 50".split(" ")[i - 1] + "% reload time";
        }
        assertEquals(want + " infinity_ammo_chipUses no ammo self_repair_chipRepairs 1 health every second potato_chipShoots potatoes",
                tab.getDisplayItems().stream().map(s -> BuiltInRegistries.ITEM.getKey(s.getItem()).getPath()
                        + (s.get(DataComponents.LORE) == null ? "" : s.get(DataComponents.LORE).lines().get(0).getString())).collect(Collectors.joining(" ")));
    }
}
