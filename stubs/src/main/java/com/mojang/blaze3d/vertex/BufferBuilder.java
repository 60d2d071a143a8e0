// Stand-in for blaze3d's BufferBuilder: collects transformed vertices with their colours.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;
import org.joml.Matrix4f;
import org.joml.Vector3f;

public class BufferBuilder {
    private final VertexFormat.Mode mode;
    private final List<MeshData.Vertex> vertices = new ArrayList<>();
    private Vector3f position;

    BufferBuilder(VertexFormat.Mode mode) { this.mode = mode; }

    public BufferBuilder addVertex(Matrix4f pose, float x, float y, float z) {
        position = pose.transformPosition(x, y, z, new Vector3f());
        return this;
    }

    /**
     * Stores the vertex only on setColor; blaze3d starts each vertex in addVertex.
     */
    public BufferBuilder setColor(int r, int g, int b, int a) {
        vertices.add(new MeshData.Vertex(position.x, position.y, position.z, r, g, b, a));
        return this;
    }

    public MeshData build() { return vertices.isEmpty() ? null : new MeshData(mode, List.copyOf(vertices)); }
}
