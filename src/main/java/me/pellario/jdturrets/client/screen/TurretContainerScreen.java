/*
 * Client screen for a turret's container. It shows four target-filter check boxes, stat values
 * from the menu's data, the owner's name and an animated turret preview that tilts toward the
 * mouse. A click on any box sends all four flags to the server as one bit mask. Each tick the
 * boxes are overwritten from the menu's synced state. Preview entities are created on the first
 * background draw for a turret type and cached in a static map, and containerTick restarts their
 * animation once per screen before advancing them.
 */
package me.pellario.jdturrets.client.screen;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import me.pellario.jdturrets.entity.AbstractTurret;
import me.pellario.jdturrets.entity.inventory.TurretContainerMenu;
import me.pellario.jdturrets.init.ModEntities;
import me.pellario.jdturrets.network.C2STurretConfigPacket;
import me.pellario.jdturrets.platform.Services;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.player.Inventory;

import org.joml.Quaternionf;
import org.joml.Vector3f;

public class TurretContainerScreen extends AbstractContainerScreen<TurretContainerMenu> {
    /**
     * Preview entities keyed by turret type (1 basic, 2 sniper, 3 tank); being static, they
     * outlive a single screen and are reused whenever another turret of the same type is opened.
     */
    private final static Map<Integer, AbstractTurret> DUMMY_TURRETS = new HashMap<>();

    private final static Identifier TEXTURE = Identifier.fromNamespaceAndPath("jdturrets", "textures/gui/turret_container.png");

    /**
     * Last mouse position, recorded in extractRenderState and read by extractAnimatedPreview to
     * tilt the preview.
     */
    private float xMouse;
    private float yMouse;
    /**
     * False until this screen has restarted the cached preview's animation; until then
     * containerTick resets the preview instead of advancing it.
     */
    private boolean placed = false;

    // widget
    private CheckBox playerCheckBox;
    private CheckBox friendlyCheckBox;
    private CheckBox hostileCheckBox;
    private CheckBox turretCheckBox;

    /**
     * Owner name, null until extractLabels finds the turret entity in the client level.
     */
    private Component ownerLabel;

    public TurretContainerScreen(TurretContainerMenu menu, Inventory playerInventory, Component title) {
        // 231 by 187 is the panel's size in the GUI texture; the check box sprites sit just below
        // it at v 187.
        super(menu, playerInventory, title, 231, 187);

        this.titleLabelX = 63;
        this.inventoryLabelX = 63;
        this.inventoryLabelY = 95;
    }

    private void sendTargetFilterConfigToServer() {
        // bit flags: player, friendly, hostile, turret
        int data = 0;

        // Bit order must match the menu.isTarget reads in containerTick.
        data |= playerCheckBox.isChecked ? 1 : 0;
        data |= friendlyCheckBox.isChecked ? 2 : 0;
        data |= hostileCheckBox.isChecked ? 4 : 0;
        data |= turretCheckBox.isChecked ? 8 : 0;

        // All four flags go out on any click, e.g. player and hostile checked gives 1 | 4 = 5.
        Services.NETWORK.sendToServer(new C2STurretConfigPacket(menu.getTurretId(), C2STurretConfigPacket.TARGET_FILTER, data));
    }

    @Override
    protected void init() {
        // super.init sets leftPos and topPos, which the boxes below are placed from, so it must
        // run first.
        super.init();

        // widget
        playerCheckBox = new CheckBox(leftPos + 29, topPos + 7, Component.translatable("gui.check_box.target_player"),
                checkBox -> sendTargetFilterConfigToServer());

        // The boxes are stacked 20 pixels apart in one column, in the same order as their bits.
        friendlyCheckBox = new CheckBox(leftPos + 29, topPos + 27, Component.translatable("gui.check_box.target_friendly"),
                checkBox -> sendTargetFilterConfigToServer());

        hostileCheckBox = new CheckBox(leftPos + 29, topPos + 47, Component.translatable("gui.check_box.target_hostile"),
                checkBox -> sendTargetFilterConfigToServer());

        turretCheckBox = new CheckBox(leftPos + 29, topPos + 67, Component.translatable("gui.check_box.target_turret"),
                checkBox -> sendTargetFilterConfigToServer());

        // Registering them as renderable widgets makes the screen both draw them and route clicks
        // to them.
        addRenderableWidget(playerCheckBox);
        addRenderableWidget(friendlyCheckBox);
        addRenderableWidget(hostileCheckBox);
        addRenderableWidget(turretCheckBox);
    }

    @Override
    protected void containerTick() {
        int type = menu.getTurretType();
        // Type 0 has no preview, and returning here also skips the check box sync below.
        if (type == 0) return;

        // On the very first open of a type the preview is not cached yet, so this block is skipped
        // until extractBackground has created it.
        if (DUMMY_TURRETS.containsKey(type)) {
            AbstractTurret dummyTurret = DUMMY_TURRETS.get(type);
            if (!placed) { // restart animation
                dummyTurret.getAnimatableInstanceCache()
                        .getManagerForId(dummyTurret.getId())
                        .getAnimationControllers()
                        .get("Turret").reset();

                // Returning skips the check box sync for this one tick; the boxes are filled on
                // the next tick.
                dummyTurret.tickCount = 0;
                placed = true;
                return;
            }

            // The preview is only created, never added to the level, so its tickCount is advanced
            // here by hand.
            if (dummyTurret != null) dummyTurret.tickCount++;
        }

        // sync checkbox values with server
        playerCheckBox.isChecked = menu.isTarget(AbstractTurret.TARGET_PLAYER);
        friendlyCheckBox.isChecked = menu.isTarget(AbstractTurret.TARGET_FRIENDLY_MOB);
        hostileCheckBox.isChecked = menu.isTarget(AbstractTurret.TARGET_HOSTILE_MOB);
        turretCheckBox.isChecked = menu.isTarget(AbstractTurret.TARGET_TURRET);
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Kept as floats for the angle maths in extractAnimatedPreview.
        xMouse = mouseX;
        yMouse = mouseY;

        super.extractRenderState(guiGraphics, mouseX, mouseY, partialTick);
        // The tooltip is drawn after the super call so that it lands on top of the screen's
        // contents.
        extractTooltip(guiGraphics, mouseX, mouseY);
    }


    @Override
    public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        super.extractBackground(graphics, mouseX, mouseY, partialTick);
        // Copies the 231 by 187 panel from the top-left corner of the 256 by 256 texture.
        graphics.blit(RenderPipelines.GUI_TEXTURED, TEXTURE,
                leftPos, topPos,
                0, 0,
                imageWidth, imageHeight,
                256, 256);

        int type = menu.getTurretType();
        if (type == 0) return;

        // The first draw for a type only creates and caches the preview, which is drawn from the
        // next frame on. A null result, such as an unknown type or no client level, is not cached,
        // so creation is tried again each frame.
        if (DUMMY_TURRETS.containsKey(type)) {
            AbstractTurret dummyTurret = DUMMY_TURRETS.get(type);
            extractAnimatedPreview(graphics, dummyTurret, partialTick);
        } else {
            AbstractTurret dummyTurret = getDummyTurret(type, minecraft);
            if (dummyTurret != null) DUMMY_TURRETS.put(type, dummyTurret);
        }


    }


    @SuppressWarnings("unchecked")
    private void extractAnimatedPreview(GuiGraphicsExtractor graphics, AbstractTurret turret, float partialTick) {
        // The preview box is 52 by 52 GUI pixels, with its centre at leftPos + 89 and topPos + 44.
        int x0 = leftPos + 63;
        int y0 = topPos + 18;
        int x1 = leftPos + 115;
        int y1 = topPos + 70;

        // atan of the mouse's offset from the box centre, divided by 40, gives an angle that
        // levels off toward PI/2 as the mouse moves away; e.g. a mouse 40 pixels left of centre
        // gives atan(1), about 0.785.
        float xAngle = (float) Math.atan((((float) (x0 + x1) / 2) - xMouse) / 40.0F);
        float yAngle = (float) Math.atan((((float) (y0 + y1) / 2) - yMouse) / 40.0F);

        // Multiplying by 20 and DEG_TO_RAD limits the tilt to about 31 degrees (1.57 × 20). The
        // half turn around Z flips the model for GUI space, where y grows downward.
        Quaternionf xRotation = new Quaternionf().rotateX(yAngle * 20.0F * Mth.DEG_TO_RAD);
        Quaternionf rotation = new Quaternionf().rotateZ(Mth.PI).mul(xRotation);

        EntityRenderer<? super AbstractTurret, ?> renderer = minecraft.getEntityRenderDispatcher().getRenderer(turret);
        EntityRenderState renderState = renderer.createRenderState(turret, partialTick);
        // Shadows and the outline are cleared so only the model itself is drawn in the GUI.
        renderState.shadowPieces.clear();
        renderState.outlineColor = 0;

        if (renderState instanceof LivingEntityRenderState livingState) {
            // The body faces the viewer at 180 degrees plus the mouse turn, and the head angles
            // follow the same mouse angles.
            livingState.bodyRot = 180.0F + xAngle * 20.0F;
            livingState.yRot = xAngle * 20.0F;
            livingState.xRot = -yAngle * 20.0F;

            // Dividing by scale and then setting scale to 1 draws the preview at unscaled size,
            // e.g. a 2.0-scaled entity with a box height of 3 gets a height of 1.5.
            livingState.boundingBoxWidth = livingState.boundingBoxWidth / livingState.scale;
            livingState.boundingBoxHeight = livingState.boundingBoxHeight / livingState.scale;
            livingState.scale = 1.0F;
        }

        // The model is raised by half its box height plus 0.2.
        Vector3f translation = new Vector3f(0.0F, renderState.boundingBoxHeight / 2.0F + 0.2F, 0.0F);

        // 30 is the draw scale, and the four corners bound the area the preview is drawn into.
        graphics.entity(renderState, 30, translation, rotation, xRotation, x0, y0, x1, y1);
    }

    @Override
    protected void extractLabels(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY) {
        super.extractLabels(guiGraphics, mouseX, mouseY);

        // Menu data slots 0 and 1 are shown as a pair with one decimal place each, e.g. 12.5/20.0;
        // the other slots below are shown alone.
        guiGraphics.text(font,
                String.format("%.1f", menu.getData(0)) + "/" + String.format("%.1f", menu.getData(1)),
                157, 23,
                -12566464,
                false);

        guiGraphics.text(font,
                String.format("%.1f", menu.getData(2)),
                157, 35,
                -12566464,
                false);

        guiGraphics.text(font,
                String.format("%.1f", menu.getData(3)),
                157, 47,
                -12566464,
                false);

        guiGraphics.text(font,
                String.format("%.1f", menu.getData(4)),
                157, 58,
                -12566464,
                false);

        // The owner lookup runs each frame until the turret entity is found; the label is first
        // drawn on the frame after that.
        if (ownerLabel == null) {
            int id = menu.getTurretId();
            // An id of 0 is treated as not yet known, so nothing is looked up.
            if (id == 0) return;
            ClientLevel level = Minecraft.getInstance().level;
            if (level == null) return;
            Entity entity = level.getEntity(id);
            if (entity instanceof AbstractTurret turret) {
                ownerLabel = Component.literal(turret.getOwnerName());
            }
        } else {
            // The name is right-aligned on the title row with an 8-pixel margin, e.g. a
            // 40-pixel-wide name starts at 231 − 40 − 8 = 183.
            int w = font.width(ownerLabel);
            // owner name
            guiGraphics.text(font,
                    ownerLabel,
                    imageWidth - w - 8, titleLabelY,
                    -12566464,
                    false);
        }

    }

    /**
     * Builds a preview entity for type 1, 2 or 3 in the client level without adding it to the
     * level; any other type, or a missing client or level, gives null.
     */
    private static AbstractTurret getDummyTurret(int type, Minecraft mc) {
        if (mc == null) return null;
        ClientLevel level = mc.level;
        if (level == null) return null;

        AbstractTurret preview = switch (type) {
            case 1 ->
                    ModEntities.BASIC_TURRET.get().create(level, EntitySpawnReason.LOAD);
            case 2 ->
                    ModEntities.SNIPER_TURRET.get().create(level, EntitySpawnReason.LOAD);
            case 3 ->
                    ModEntities.TANK_TURRET.get().create(level, EntitySpawnReason.LOAD);
            default -> null;
        };

        if (preview != null) {
            // containerTick looks up the animation manager by this id, so each type's preview
            // keeps its own animation state.
            preview.setId(-type); // distinct negative id per preview type
        }

        return preview;
    }


    /**
     * A 16 by 16 toggle widget drawn from the screen's texture; a click flips isChecked first and
     * then runs the callback, so the callback sees the new state.
     */
    private static class CheckBox extends AbstractWidget {
        public boolean isChecked;

        private final Consumer<CheckBox> onClick;

        public CheckBox(int x, int y, Component title, Consumer<CheckBox> onClick) {
            super(x, y, 16, 16, title);
            this.onClick = onClick;
        }

        @Override
        public void onClick(MouseButtonEvent event, boolean doubleClick) {
            super.onClick(event, doubleClick);
            this.isChecked = !this.isChecked;
            this.onClick.accept(this);
        }

        @Override
        protected void extractWidgetRenderState(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTick) {
            // Sprite u by state: 0 checked, 16 unchecked, 32 checked and hovered, 48 unchecked and
            // hovered, all at v 187.
            float u = this.isHovered ? 32 : 0;
            u += this.isChecked ? 0 : 16;

            guiGraphics.blit(RenderPipelines.GUI_TEXTURED, TEXTURE,
                    this.getX(), this.getY(),
                    u, 187,
                    this.getWidth(), this.getHeight(),
                    256, 256);

            if (this.isHovered) {
                // The hover tooltip shows the box's translated label, since the box itself draws
                // no text.
                guiGraphics.setTooltipForNextFrame(Minecraft.getInstance().font, this.getMessage(), mouseX, mouseY);
            }
        }

        @Override
        protected void updateWidgetNarration(NarrationElementOutput narrationElementOutput) {

        }
    }
}
