package com.galtedor.hyperfast;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Stand-in for the segmenter of the vision engine com.galtedor.hyperfast (not published
 * anywhere). It takes the colour along the image's border as the background: a pixel's mask value
 * rises through a smooth ramp with its colour distance from that colour, then the mask is
 * box-blurred so that the object's edge is soft (values near 128).
 *
 * Model format (the placeholder asset m_s), big-endian: "HCM1", int border width in pixels,
 * float ramp start, float ramp end (RGB distance, 0 to 1 a channel), int blur radius in pixels.
 */
public final class HyperCut {
    private static final int MAGIC = 0x48434D31;
    private final int border;
    private final float low;
    private final float high;
    private final int radius;

    private HyperCut(int border, float low, float high, int radius) {
        this.border = border;
        this.low = low;
        this.high = high;
        this.radius = radius;
    }

    /** Returns null when the model is not in the format above. */
    public static HyperCut create(ByteBuffer model, Algorithm algorithm, ColorFormat colorFormat, Precision precision) {
        if (model == null || model.limit() < 20) {
            return null;
        }
        ByteBuffer in = model.duplicate().order(ByteOrder.BIG_ENDIAN);
        int border = in.getInt(4);
        float low = in.getFloat(8);
        float high = in.getFloat(12);
        int radius = in.getInt(16);
        if (in.getInt(0) != MAGIC || border < 1 || high <= low || radius < 0) {
            return null;
        }
        return new HyperCut(border, low, high, radius);
    }

    /**
     * Writes the object mask in place into the alpha byte of each pixel of a square RGBA image
     * (255 object, 0 background) and scales R, G, B by it, so the pixels stay valid premultiplied
     * colours. Returns false when the buffer holds no square image.
     */
    public boolean a(ByteBuffer image) {
        int side = image == null ? 0 : (int) Math.sqrt(image.limit() / 4);
        if (side <= 2 * this.border) {
            return false;
        }
        // Mean colour of the border band.
        float br = 0f, bg = 0f, bb = 0f;
        int n = 0;
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                if (x >= this.border && y >= this.border && x < side - this.border && y < side - this.border) {
                    continue;
                }
                int p = (y * side + x) * 4;
                br += image.get(p) & 0xFF;
                bg += image.get(p + 1) & 0xFF;
                bb += image.get(p + 2) & 0xFF;
                n++;
            }
        }
        br /= n;
        bg /= n;
        bb /= n;

        float[] mask = new float[side * side];
        for (int i = 0; i < mask.length; i++) {
            float dr = (image.get(i * 4) & 0xFF) - br;
            float dg = (image.get(i * 4 + 1) & 0xFF) - bg;
            float db = (image.get(i * 4 + 2) & 0xFF) - bb;
            float d = (float) Math.sqrt(dr * dr + dg * dg + db * db) / 255f;
            float t = Math.min(1f, Math.max(0f, (d - this.low) / (this.high - this.low)));
            mask[i] = t * t * (3f - 2f * t);
        }
        mask = blur(blur(mask, side, 1, side), side, side, 1);

        for (int i = 0; i < mask.length; i++) {
            int alpha = Math.round(mask[i] * 255f);
            for (int c = 0; c < 3; c++) {
                image.put(i * 4 + c, (byte) ((image.get(i * 4 + c) & 0xFF) * alpha / 255));
            }
            image.put(i * 4 + 3, (byte) alpha);
        }
        return true;
    }

    // Box blur along one axis: step is the index distance between neighbours on that axis, lineStep
    // the distance between lines. Samples past the edge repeat the edge value.
    private float[] blur(float[] src, int side, int step, int lineStep) {
        float[] out = new float[src.length];
        for (int line = 0; line < side; line++) {
            for (int i = 0; i < side; i++) {
                float sum = 0f;
                for (int k = -this.radius; k <= this.radius; k++) {
                    int j = Math.min(side - 1, Math.max(0, i + k));
                    sum += src[line * lineStep + j * step];
                }
                out[line * lineStep + i * step] = sum / (2 * this.radius + 1);
            }
        }
        return out;
    }
}
