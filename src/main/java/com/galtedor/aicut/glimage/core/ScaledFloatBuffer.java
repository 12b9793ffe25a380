/*
 * Produces a copy of the source float buffer with every value pulled toward 0.5 by a factor set
 * through setScale. The result is cached and recomputed only after setScale marks it dirty.
 */
package com.galtedor.aicut.glimage.core;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class ScaledFloatBuffer extends FloatBufferSource {
    private float scale = 1f;
    private boolean dirty = true;

    private FloatBuffer scaledBuffer;

    public ScaledFloatBuffer(Prefab prefab) {
        super(prefab);
    }

    public void setScale(float scale) {
        // Scale must lie in [0, 1]. A scale of 1 leaves values unchanged, and 0 maps every value
        // to 0.5.
        if (scale < 0 || scale > 1) {
            throw new RuntimeException("invalid scale " + scale);
        }
        this.scale = scale;
        this.dirty = true;
    }

    @Override
    public FloatBuffer getBuffer() {
        if (dirty) {
            FloatBuffer src = super.getBuffer();
            int size = src.capacity();
            // Allocated once, sized from the source's capacity at first use, in native byte order
            // so GL can read it directly.
            if (scaledBuffer == null) {
                ByteBuffer bb = ByteBuffer.allocateDirect(size * 4);
                bb.order(ByteOrder.nativeOrder());
                scaledBuffer = bb.asFloatBuffer();
            }

            // Scale every coordinate around the center (0.5).
            FloatBuffer dst = scaledBuffer;
            float scale = this.scale;
            for (int i = 0; i < size; i++) {
                float value = src.get(i);
                // Example: with scale 0.5, a value of 0 becomes 0.25 and a value of 1 becomes
                // 0.75.
                value = (value - .5f) * scale + .5f;
                dst.put(i, value);
            }
            dirty = false;
        }
        return scaledBuffer;
    }
}
