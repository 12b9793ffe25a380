/*
 * Declares a single textured-draw operation taking an MVP matrix, vertex and texture-coordinate
 * buffers with their layout, a texture matrix and a texture id.
 */
package com.galtedor.aicut.glimage.filter;

import java.nio.FloatBuffer;

public interface TextureDrawer {
  Companion COMPANION = Companion.INSTANCE;

  void draw(float[] mvpMatrix, FloatBuffer vertexBuffer, int firstVertex,
            int vertexCount, int coordsPerVertex, int vertexStride,
            float[] texMatrix, FloatBuffer texBuffer, int textureId, int texStride);

  final class Companion {
    static final Companion INSTANCE = new Companion();
    private Companion() {}
  }
}
