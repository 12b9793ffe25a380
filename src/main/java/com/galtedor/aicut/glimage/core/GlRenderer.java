/*
 * Holds the transform state of one textured quad, set through the setters. On each draw it
 * rebuilds a model-view matrix from that state, multiplies it with the caller's projection, and
 * passes the geometry's buffers, the result and the texture id to a TextureDrawer. Both matrix
 * arrays are reused from draw to draw.
 */
package com.galtedor.aicut.glimage.core;

import android.opengl.Matrix;

import com.galtedor.aicut.glimage.filter.TextureDrawer;

/**
 * Draws one texture on the geometry's quad, scaled to a size in pixels (the view size; a negative
 * height flips it), rotated in degrees and centred on a point (the offset).
 */
public final class GlRenderer {
    /**
     * Passed to the drawer as its texture matrix argument. It is shared by all instances and never
     * written after the static block.
     */
    private static final float[] IDENTITY = new float[16];

    static {
        Matrix.setIdentityM(IDENTITY, 0);
    }

    private final ScaledFloatBuffer geometry;
    private final float[] modelView = new float[16];
    private final float[] mvp = new float[16];
    private float viewWidth;
    private float viewHeight;
    private float rotation;
    private float offsetX;
    private float offsetY;
    /**
     * Stays -1 until setTextureId is called.
     */
    private int textureId = -1;

    public GlRenderer(ScaledFloatBuffer geometry) {
        this.geometry = geometry;
    }

    public final void setScale(float width, float height) {
        viewWidth = width;
        viewHeight = height;
    }

    public final void setViewportSize(float width, float height) {
        setScale(width, height);
    }

    public final float getViewWidth() {
        return viewWidth;
    }

    public final float getViewHeight() {
        return viewHeight;
    }

    public final void setRotation(float degrees) {
        // The value stays within (-360, 360) because Java's % keeps the sign: -450 gives -90, and
        // 720 gives 0.
        rotation = degrees % 360f;
    }

    public final void setPosition(float x, float y) {
        offsetX = x;
        offsetY = y;
    }

    public final void setCenter(float x, float y) {
        setPosition(x, y);
    }

    public final float getOffsetX() {
        return offsetX;
    }

    public final float getOffsetY() {
        return offsetY;
    }

    public final int getTextureId() {
        return textureId;
    }

    public final void setTextureId(int textureId) {
        this.textureId = textureId;
    }

    /**
     * projection maps pixels to clip space, e.g. an ortho matrix of the target's size.
     */
    public final void draw(TextureDrawer drawer, float[] projection) {
        // The order of these calls matters. Android's Matrix calls post-multiply, so each vertex
        // is scaled first, then rotated, then moved to the offset, and rotation happens about the
        // quad's own centre. Example with no rotation: at size 200 x 100 and offset (50, 60), a
        // vertex at (0.5, 0.5) becomes (100, 50) and then (150, 110).
        Matrix.setIdentityM(modelView, 0);
        Matrix.translateM(modelView, 0, offsetX, offsetY, 0f);
        Matrix.rotateM(modelView, 0, rotation, 0f, 0f, 1f);
        Matrix.scaleM(modelView, 0, viewWidth, viewHeight, 1f);
        // Projection times model-view, so the projection is applied last to the pixel-space
        // positions.
        Matrix.multiplyMM(mvp, 0, projection, 0, modelView, 0);
        // Vertex count, components per vertex and both strides come from the geometry, so the
        // drawer reads the buffers with the layout they were built with.
        drawer.draw(mvp, geometry.getVertexArray(), 0, geometry.getVertexCount(), geometry.getCoordsPerVertex(),
                geometry.getVertexStride(), IDENTITY, geometry.getBuffer(), textureId, geometry.getTexCoordStride());
    }
}
