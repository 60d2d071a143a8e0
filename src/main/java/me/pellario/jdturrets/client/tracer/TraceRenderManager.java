package me.pellario.jdturrets.client.tracer;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.MeshData;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Camera;
import net.minecraft.client.renderer.CoreShaders;
import net.minecraft.world.phys.Vec3;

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
    public static void addTracer(Vec3 start, Vec3 end, long duration) {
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
    public static void render(PoseStack poseStack, Camera camera) {
        // Clean up expired tracers
        TRACERS.removeIf(ClientTracer::isExpired);
        if (TRACERS.isEmpty()) return;

        Vec3 cameraPos = camera.getPosition();

        poseStack.pushPose();
        // Translate to world origin relative to camera
        poseStack.translate(-cameraPos.x, -cameraPos.y, -cameraPos.z);

        Matrix4f matrix = poseStack.last().pose();

        // Set up necessary rendering states
        RenderSystem.setShader(CoreShaders.POSITION_COLOR);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.disableCull();
        RenderSystem.enableDepthTest();

        for (ClientTracer tracer : TRACERS) {
            Vec3 start = tracer.start();
            Vec3 end = tracer.end();
            float alpha = tracer.getAlpha();

            Tesselator tesselator = Tesselator.getInstance();
            
            // Draw "thick" laser-like quads for better visibility
            BufferBuilder bufferBuilder = tesselator.begin(VertexFormat.Mode.QUADS, DefaultVertexFormat.POSITION_COLOR);
            
            Vec3 lineDir = end.subtract(start).normalize();
            Vec3 camToLine = start.subtract(cameraPos).normalize();
            Vec3 right = lineDir.cross(camToLine).normalize();
            float thickness = 0.01F; // 2cm total thickness
            Vec3 offset = right.scale(thickness);
            
            Vec3 p1 = start.subtract(offset);
            Vec3 p2 = start.add(offset);
            Vec3 p3 = end.add(offset);
            Vec3 p4 = end.subtract(offset);
            
            int r = 255, g = 255, b = 30;
            int a = (int)(alpha * 200.0F); // Base transparency
            
            bufferBuilder.addVertex(matrix, (float)p1.x, (float)p1.y, (float)p1.z).setColor(r, g, b, a);
            bufferBuilder.addVertex(matrix, (float)p2.x, (float)p2.y, (float)p2.z).setColor(r, g, b, a);
            bufferBuilder.addVertex(matrix, (float)p3.x, (float)p3.y, (float)p3.z).setColor(r, g, b, a);
            bufferBuilder.addVertex(matrix, (float)p4.x, (float)p4.y, (float)p4.z).setColor(r, g, b, a);
            
            MeshData meshData = bufferBuilder.build();
            if (meshData != null) {
                BufferUploader.drawWithShader(meshData);
            }
        }

        // Restore states
        RenderSystem.enableCull();
        RenderSystem.disableBlend();
        RenderSystem.enableDepthTest(); // Ensure depth test is back on for other stuff
        poseStack.popPose();
    }
}
