/*
 * Exercises the turret menu end to end. A basic turret is placed and opened, so both the server
 * menu and the client screen exist; the tests then check shift-clicks, synced data, the drawn
 * screen and the config packets. The helpers are static so that the loader start tests can run the
 * same checkbox flow on their own worlds.
 */
package me.pellario.jdturrets;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;

import com.geckolib.constant.DataTickets;
import com.geckolib.renderer.base.GeoRenderState;
import java.util.List;
import java.util.function.IntFunction;
import me.pellario.jdturrets.client.screen.TurretContainerScreen;
import me.pellario.jdturrets.entity.AbstractTurret;
import me.pellario.jdturrets.entity.inventory.TurretContainerMenu;
import me.pellario.jdturrets.init.ModItems;
import me.pellario.jdturrets.network.C2STurretConfigPacket;
import me.pellario.jdturrets.platform.Services;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.Test;

class TurretMenuTest {
    final GameWorld w = new GameWorld();

    /**
     * Places a basic turret on stone at the origin and ticks once before looking it up in the
     * block space above.
     */
    static AbstractTurret place(GameWorld w) {
        w.hold(new ItemStack(ModItems.BASIC_TURRET_ITEM.get()));
        w.player.useItemOn(w.stone(0, 0, 0), MAIN_HAND);
        w.tick(1);
        return w.level.getEntitiesOfClass(AbstractTurret.class, new AABB(0, 1, 0, 1, 2, 1)).get(0);
    }

    /**
     * Opening the turret with the main hand shows the client screen. The screen is drawn once, the
     * world ticks twice, and the screen is drawn again into a fresh extractor, which is returned
     * so callers see the draw made after those ticks.
     */
    static GuiGraphicsExtractor openAndDraw(GameWorld w, AbstractTurret t) {
        w.player.interactOn(t, MAIN_HAND);
        var s = Minecraft.getInstance().screen;
        s.extractRenderState(new GuiGraphicsExtractor(), 0, 0, 0);
        w.tick(2);
        var g = new GuiGraphicsExtractor();
        s.extractRenderState(g, 0, 0, 0);
        return g;
    }

    static AbstractTurret clickTurretBox(GameWorld w) {
        AbstractTurret t = place(w);
        openAndDraw(w, t);
        // the turret checkbox: leftPos + 29, topPos + 67
        Minecraft.getInstance().screen.mouseClicked(new MouseButtonEvent(128, 94, 0), false);
        // The default filter 7 with the turret bit added gives 7 | (1 << 3) = 15.
        assertEquals(15, t.targetFilter);
        return t;
    }

    /**
     * There are 43 slots: 7 turret slots, 27 main inventory slots and 9 hotbar slots. The client
     * sees type 1 (basic); stats are synced ×10, so 200 arrives as 20.0. The filter is 7, with
     * bits 0..2 set, and the turret's entity id is synced too.
     */
    @Test
    void anyItemOrNoneOpensTheMenuAndShiftClickMovesStacks() {
        AbstractTurret t = place(w);
        w.player.interactOn(t, MAIN_HAND);
        var menu = (TurretContainerMenu) w.player.containerMenu;
        var client = ((TurretContainerScreen) Minecraft.getInstance().screen).getMenu();
        assertEquals(43, menu.slots.size());
        assertEquals(1, client.getTurretType());
        assertEquals(List.of(20f, 20f, 5f, 1f, 15f), List.of(client.getData(0), client.getData(1), client.getData(2), client.getData(3), client.getData(4)));
        assertEquals(List.of(true, true, true, false), List.of(client.isTarget(0), client.isTarget(1), client.isTarget(2), client.isTarget(3)));
        assertEquals(t.getId(), client.getTurretId());

        // Menu slot 34 is hotbar slot 0, because it follows 7 turret slots and 27 main slots.
        w.hold(new ItemStack(ModItems.TURRET_AMMO.get(), 10)); // menu slot 34
        assertEquals(10, menu.quickMoveStack(w.player, 34).getCount());
        assertTrue(menu.getSlot(34).getItem().isEmpty());
        // The held ammo goes into slot 3, the first ammo slot, and the turret then reports having
        // ammo.
        assertEquals(10, menu.getSlot(3).getItem().getCount());
        assertTrue(t.hasAmmo());
    }

    /**
     * Shift-clicking an empty slot returns EMPTY. The first three kinds of chip fill upgrade slots
     * 0..2, and none reach ammo slot 3. The fourth kind finds no free upgrade slot, so its 2 chips
     * stay in slot 34. Shift-clicking a turret slot searches the player's slots from the end, so
     * the chip lands in slot 42, the last hotbar slot.
     */
    @Test
    void shiftClickRules() {
        w.player.interactOn(place(w), MAIN_HAND);
        var menu = (TurretContainerMenu) w.player.containerMenu;
        IntFunction<Integer> n = i -> menu.getSlot(i).getItem().getCount();
        assertTrue(menu.quickMoveStack(w.player, 34).isEmpty());
        for (var chip : List.of(ModItems.IRON_DAMAGE_CHIP, ModItems.GOLDEN_DAMAGE_CHIP, ModItems.DIAMOND_DAMAGE_CHIP, ModItems.NETHERITE_DAMAGE_CHIP)) {
            w.hold(new ItemStack(chip.get(), 2));
            menu.quickMoveStack(w.player, 34);
        }
        assertEquals(List.of(2, 2, 2, 0, 2), List.of(n.apply(0), n.apply(1), n.apply(2), n.apply(3), n.apply(34)));
        assertFalse(menu.quickMoveStack(w.player, 2).isEmpty());
        assertEquals(List.of(0, 2), List.of(n.apply(2), n.apply(42)));
    }

    /**
     * Stat text is drawn at x 157 on rows 23, 35, 47 and 58, with health as current/max and the
     * owner's name at (193, 6). The four 16x16 draws at y 187 use u offsets 0, 0, 0 and 16, in
     * that order. The first entity drawn carries animatable instance id -1.
     */
    @Test
    void screenShowsTheTurret() {
        var g = openAndDraw(w, place(w));
        assertTrue(g.drawn.containsAll(List.of("text 20.0/20.0 157,23", "text 5.0 157,35", "text 1.0 157,47", "text 15.0 157,58", "text Steve 193,6")), g.drawn::toString);
        assertEquals(List.of("0", "0", "0", "16"), g.drawn.stream().filter(d -> d.endsWith(",187 16x16")).map(d -> d.replaceAll(".* uv (\\d+),.*", "$1")).toList());
        assertEquals(-1, ((GeoRenderState) g.entities.get(0)).getGeckolibData(DataTickets.ANIMATABLE_INSTANCE_ID));
    }

    /**
     * A second player opens the same turret and clicks the same checkbox, but the filter stays 15,
     * because only the owner's packet changes it.
     */
    @Test
    void checkboxSendsTheWholeMask() {
        AbstractTurret t = clickTurretBox(w);
        var alex = new ServerPlayer(w.level, "Alex");
        alex.setPos(0.5, 1, -3.5);
        w.level.addFreshEntity(alex);
        Minecraft.getInstance().player = alex;
        alex.interactOn(t, MAIN_HAND);
        w.tick(2);
        Minecraft.getInstance().screen.mouseClicked(new MouseButtonEvent(128, 94, 0), false);
        assertEquals(15, t.targetFilter, "another player's turret keeps its filter");
    }

    /**
     * A packet setting TARGETING_MODE to 2 takes effect. Field 5, an entity id that isn't a
     * turret, and handle(null) are all ignored, so the filter stays 7 and the mode stays 2.
     */
    @Test
    void packetRulesAndCodec() {
        AbstractTurret t = place(w);
        int id = t.getId();
        Services.NETWORK.sendToServer(new C2STurretConfigPacket(id, C2STurretConfigPacket.TARGETING_MODE, 2));
        assertEquals(2, t.targetingMode);
        Services.NETWORK.sendToServer(new C2STurretConfigPacket(id, 5, 1));
        Services.NETWORK.sendToServer(new C2STurretConfigPacket(w.player.getId(), 0, 1));
        new C2STurretConfigPacket(id, 0, 1).handle(null);
        assertEquals(List.of(7, 2), List.of((int) t.targetFilter, t.targetingMode));

        // The codec writes entity id, field and value as three plain ints in that order, negative
        // values included, and decoding reads back an equal packet with no bytes left over.
        var buf = new FriendlyByteBuf();
        var p = new C2STurretConfigPacket(7, 1, -3);
        C2STurretConfigPacket.STREAM_CODEC.encode(buf, p);
        assertEquals(List.of(7, 1, -3), List.of(buf.readInt(), buf.readInt(), buf.readInt()));
        C2STurretConfigPacket.STREAM_CODEC.encode(buf, p);
        assertEquals(p, C2STurretConfigPacket.STREAM_CODEC.decode(buf));
        assertEquals(0, buf.readableBytes());
    }
}
