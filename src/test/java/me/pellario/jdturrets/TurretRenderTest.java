/*
 * Places turrets in a GameWorld and checks what rendering them yields: head bone angles and the
 * packed hurt overlay from the passes GeoEntityRenderer records, the animation the "Turret"
 * controller picks through placement, shooting and death, and the tracer meshes captured by
 * BufferUploader. frame() empties both static recordings before rendering one level frame, so each
 * result holds only that frame. pass(), overlay() and anim() each render anew, so they see the
 * world as it is at the call.
 */
package me.pellario.jdturrets;

import static org.junit.jupiter.api.Assertions.*;

import com.geckolib.constant.DataTickets;
import com.geckolib.renderer.GeoEntityRenderer;
import com.geckolib.renderer.base.RenderPassInfo;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.MeshData;
import java.util.ArrayList;
import java.util.List;
import me.pellario.jdturrets.entity.AbstractTurret;
import me.pellario.jdturrets.init.ModDamageTypes;
import net.minecraft.client.Camera;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.Test;

import static me.pellario.jdturrets.init.ModItems.*;
import static net.minecraft.client.renderer.texture.OverlayTexture.*;

class TurretRenderTest {
    GameWorld w = new GameWorld();

    /**
     * Uses the held item on the stone at (x, 0, 0), then looks for the turret in the one-block box
     * above it; get(0) throws if placing made none.
     */
    AbstractTurret place(Item item, int x) {
        w.hold(new ItemStack(item));
        w.player.useItemOn(w.stone(x, 0, 0), InteractionHand.MAIN_HAND);
        return w.level.getEntitiesOfClass(AbstractTurret.class, new AABB(x, 1, 0, x + 1, 2, 1)).get(0);
    }

    AbstractTurret basic() {
        return place(BASIC_TURRET_ITEM.get(), 0);
    }

    List<MeshData> frame() {
        GeoEntityRenderer.RENDERED.clear();
        BufferUploader.DRAWN.clear();
        Minecraft.getInstance().levelRenderer.renderLevel(new Camera(), DeltaTracker.ONE);
        return List.copyOf(BufferUploader.DRAWN);
    }

    /**
     * Takes the first recorded pass, which is the turret's own only while a single turret is
     * rendered.
     */
    RenderPassInfo<?> pass() {
        frame();
        return GeoEntityRenderer.RENDERED.get(0);
    }

    int overlay() {
        return pass().getGeckolibData(DataTickets.PACKED_OVERLAY);
    }

    /**
     * Rendering runs each controller's process, which sets the current animation; the name
     * returned is that of its first stage.
     */
    String anim(AbstractTurret t) {
        pass();
        return t.getAnimatableInstanceCache().getManagerForId(t.getId()).getAnimationControllers().get("Turret").getCurrentRawAnimation().getAnimationStages().get(0).animationName();
    }

    void hurt(AbstractTurret t, int amount) {
        t.hurt(ModDamageTypes.turretShoot(w.player), amount);
    }

    @Test
    void headTurnsWithTurretAndOverlayShowsHurt() {
        AbstractTurret t = basic();
        t.setYRot(90);
        t.setXRot(30);
        RenderPassInfo<?> p = pass();
        // Pitch 30 should give a head rotX of −30° in radians, and yaw 90 a rotY of −π/2 + π,
        // about 1.5708.
        assertEquals(Math.toRadians(-30), p.bones().get("head").getRotX(), 1e-5);
        assertEquals(Math.toRadians(-90) + Math.PI, p.bones().get("head").getRotY(), 1e-5);
        assertEquals(NO_OVERLAY, overlay());
        hurt(t, 1);
        assertEquals(pack(0.3f, true), overlay());
    }

    @Test
    void overlayLastsWhileHurtOrDying() {
        AbstractTurret t = basic();
        hurt(t, 1);
        w.tick(10);
        assertEquals(NO_OVERLAY, overlay());
        // Ten ticks clear the overlay after a 1-point hit but not after a lethal one, while the
        // turret is dying.
        hurt(t, 99);
        w.tick(10);
        assertEquals(pack(0.3f, true), overlay());
    }

    @Test
    void animationsFollowPlacementShotAndDeath() {
        AbstractTurret t = basic();
        w.tick(39);
        assertEquals("place", anim(t));
        w.tick(1);
        assertEquals("idle", anim(t));
        t.shootTo(w.player);
        assertEquals("shoot", anim(t));
        w.tick(11);
        hurt(t, 99);
        assertEquals("destroy", anim(t));
    }

    @Test
    void deathOutranksPlacing() {
        AbstractTurret t = basic();
        hurt(t, 99);
        assertEquals("destroy", anim(t));
    }

    @Test
    void shotAddsTracersFromMuzzlesAlongFacing() throws Exception {
        List<AbstractTurret> turrets = List.of(basic(), place(SNIPER_TURRET_ITEM.get(), 4), place(TANK_TURRET_ITEM.get(), -4));
        Thread.sleep(110);
        frame();
        turrets.forEach(t -> t.shootTo(w.player));
        List<double[]> lines = new ArrayList<>();
        for (MeshData m : frame()) {
            double[] l = new double[6];
            for (int i = 0; i < 6; i++) {
                // Vertices 0 and 1, then 2 and 3, are averaged (i / 3 * 2 is 0 for i < 3 and 2
                // after), turning each quad into its centre line {x1, y1, z1, x2, y2, z2}.
                MeshData.Vertex a = m.vertices().get(i / 3 * 2), b = m.vertices().get(i / 3 * 2 + 1);
                l[i] = (i % 3 == 0 ? a.x() + b.x() : i % 3 == 1 ? a.y() + b.y() : a.z() + b.z()) / 2;
            }
            lines.add(l);
        }
        // Sorting by start x makes the order independent of draw order.
        lines.sort((a, b) -> Double.compare(a[0], b[0]));
        assertEquals(3, lines.size());
        // Rows are x, y, start z, end z: each line keeps one x and y and runs along −z, 15 blocks
        // for the basic turret's two lines and 30 for the sniper's; no row lies near x −4, so the
        // tank adds none.
        double[][] want = {{.125, 1.6875, -.75, -15.75}, {.875, 1.6875, -.75, -15.75}, {4.5, 1.875, -1.25, -31.25}};
        for (int i = 0; i < 3; i++)
            assertArrayEquals(new double[] {want[i][0], want[i][1], want[i][2], want[i][0], want[i][1], want[i][3]}, lines.get(i), 2e-3);
    }

    @Test
    void tracersDrawnAfterEntitiesThenExpire() throws Exception {
        AbstractTurret t = basic();
        Thread.sleep(110);
        frame();
        t.shootTo(w.player);
        List<MeshData> drawn = frame();
        assertEquals(2, drawn.size());
        for (MeshData m : drawn) {
            assertEquals(4, m.vertices().size());
            for (MeshData.Vertex v : m.vertices()) {
                assertEquals(List.of(255, 255, 30), List.of(v.r(), v.g(), v.b()));
                assertEquals(150, v.a(), 50);
            }
        }
        // A further 110 ms of wall-clock time is enough for the tracers to be gone from the next
        // frame.
        Thread.sleep(110);
        assertEquals(List.of(), frame());
    }
}
