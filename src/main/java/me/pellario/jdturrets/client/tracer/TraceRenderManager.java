package me.pellario.jdturrets.client.tracer;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_10142;
import net.minecraft.class_243;
import net.minecraft.class_286;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_9801;

import org.joml.Matrix4f;

/**
 * Manages the collection and rendering of projectile tracers in the world.
 * <p>
 * Tracers are short-lived visual indicators of shots, and this
 * class provides a static system to store them and render them during the
 * client-side render loop.
 * </p>
 */
public class TraceRenderManager {
    /**
     * The list of currently active tracers.
     */
    private static final List<ClientTracer> TRACERS = new ArrayList<>();

    /**
     * Adds a new tracer to the active list.
     *
     * @param start    The starting position.
     * @param end      The ending position.
     * @param duration The time in milliseconds before the tracer disappears.
     */
    public static void addTracer(class_243 start, class_243 end, long duration) {
        TRACERS.add(new ClientTracer(start, end, System.currentTimeMillis(), duration));
    }

    /**
     * Removes expired tracers and renders the rest using the supplied pose stack.
     * <p>
     * Each tracer is drawn as a thin quad facing the camera.
     * </p>
     *
     * @param poseStack The current pose stack for transformations.
     * @param camera    The camera representing the viewer's position.
     */
    public static void render(class_4587 poseStack, class_4184 camera) {
        // Clean up expired tracers
        TRACERS.removeIf(ClientTracer::isExpired);
        if (TRACERS.isEmpty()) return;

        class_243 cameraPos = camera.method_19326();

        poseStack.method_22903();
        // Translate to world origin relative to camera
        poseStack.method_22904(-cameraPos.field_1352, -cameraPos.field_1351, -cameraPos.field_1350);

        Matrix4f matrix = poseStack.method_23760().method_23761();

        // Set up necessary rendering states
        RenderSystem.setShader(class_10142.field_53876);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.disableCull();
        RenderSystem.enableDepthTest();

        for (ClientTracer tracer : TRACERS) {
            class_243 start = tracer.start();
            class_243 end = tracer.end();
            float alpha = tracer.getAlpha();

            class_289 tesselator = class_289.method_1348();
            
            // Draw "thick" laser-like quads for better visibility
            class_287 bufferBuilder = tesselator.method_60827(class_293.class_5596.field_27382, class_290.field_1576);
            
            class_243 lineDir = end.method_1020(start).method_1029();
            class_243 camToLine = start.method_1020(cameraPos).method_1029();
            class_243 right = lineDir.method_1036(camToLine).method_1029();
            float thickness = 0.01F; // 2cm total thickness
            class_243 offset = right.method_1021(thickness);
            
            class_243 p1 = start.method_1020(offset);
            class_243 p2 = start.method_1019(offset);
            class_243 p3 = end.method_1019(offset);
            class_243 p4 = end.method_1020(offset);
            
            int r = 255, g = 255, b = 30;
            int a = (int)(alpha * 200.0F); // Base transparency
            
            bufferBuilder.method_22918(matrix, (float)p1.field_1352, (float)p1.field_1351, (float)p1.field_1350).method_1336(r, g, b, a);
            bufferBuilder.method_22918(matrix, (float)p2.field_1352, (float)p2.field_1351, (float)p2.field_1350).method_1336(r, g, b, a);
            bufferBuilder.method_22918(matrix, (float)p3.field_1352, (float)p3.field_1351, (float)p3.field_1350).method_1336(r, g, b, a);
            bufferBuilder.method_22918(matrix, (float)p4.field_1352, (float)p4.field_1351, (float)p4.field_1350).method_1336(r, g, b, a);
            
            class_9801 meshData = bufferBuilder.method_60794();
            if (meshData != null) {
                class_286.method_43433(meshData);
            }
        }

        // Restore states
        RenderSystem.enableCull();
        RenderSystem.disableBlend();
        RenderSystem.enableDepthTest(); // Ensure depth test is back on for other stuff
        poseStack.method_22909();
    }
}
