// Stand-in for blaze3d's MeshData: the vertices a BufferBuilder built.
package com.mojang.blaze3d.vertex;

import java.util.List;

public record MeshData(VertexFormat.Mode mode, List<Vertex> vertices) {
    public record Vertex(float x, float y, float z, int r, int g, int b, int a) {}
}
