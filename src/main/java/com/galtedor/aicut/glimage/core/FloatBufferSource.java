package com.galtedor.aicut.glimage.core;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Vertex and texture coordinates of a prefab shape, drawn as a GL_TRIANGLE_STRIP. getBuffer gives
 * the texture coordinates.
 */
public class FloatBufferSource {

    public enum Prefab {
        /**
         * A unit square about the origin; the texture's first row (t = 0) is at its top, so an
         * uploaded bitmap shows upright.
         */
        RECTANGLE(new float[]{-0.5f, -0.5f, 0.5f, -0.5f, -0.5f, 0.5f, 0.5f, 0.5f},
                new float[]{0f, 1f, 1f, 1f, 0f, 0f, 1f, 0f});

        final float[] vertices;
        final float[] texCoords;

        Prefab(float[] vertices, float[] texCoords) {
            this.vertices = vertices;
            this.texCoords = texCoords;
        }
    }

    private static final int COORDS_PER_VERTEX = 2;
    private static final int STRIDE = COORDS_PER_VERTEX * 4;

    private final FloatBuffer vertexArray;
    private final FloatBuffer texCoordArray;
    private final int vertexCount;

    public FloatBufferSource(Prefab prefab) {
        vertexArray = toBuffer(prefab.vertices);
        texCoordArray = toBuffer(prefab.texCoords);
        vertexCount = prefab.vertices.length / COORDS_PER_VERTEX;
    }

    private static FloatBuffer toBuffer(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }

    public FloatBuffer getBuffer() {
        return texCoordArray;
    }

    public final FloatBuffer getVertexArray() {
        return vertexArray;
    }

    public final int getVertexCount() {
        return vertexCount;
    }

    public final int getCoordsPerVertex() {
        return COORDS_PER_VERTEX;
    }

    public final int getVertexStride() {
        return STRIDE;
    }

    public final int getTexCoordStride() {
        return STRIDE;
    }
}
