package com.galtedor.hyperfast;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Stand-in for the classifier of the vision engine com.galtedor.hyperfast (not published
 * anywhere). It names the main object by colour: the model holds one reference colour per label,
 * and each label scores by how close the mean colour of the image's centre is to its colour.
 *
 * Model format (the placeholder asset m_o), big-endian: "HVM1", int label count, float
 * temperature, then count x (R, G, B) bytes, in the label order of the asset l_o.
 */
public final class HumanVision {
    private static final int MAGIC = 0x48564D31;
    private final float[] colors;
    private final float temperature;

    private HumanVision(float[] colors, float temperature) {
        this.colors = colors;
        this.temperature = temperature;
    }

    /** Returns null when the model is not in the format above. */
    public static HumanVision create(ByteBuffer model, Algorithm algorithm, ColorFormat colorFormat, Precision precision) {
        if (model == null || model.limit() < 12) {
            return null;
        }
        ByteBuffer in = model.duplicate().order(ByteOrder.BIG_ENDIAN);
        int count = in.getInt(4);
        float temperature = in.getFloat(8);
        if (in.getInt(0) != MAGIC || count < 1 || temperature <= 0f || in.limit() < 12 + count * 3) {
            return null;
        }
        float[] colors = new float[count * 3];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = (in.get(12 + i) & 0xFF) / 255f;
        }
        return new HumanVision(colors, temperature);
    }

    /**
     * Takes a square RGBA image from position 0 and gives one score per label, higher for closer
     * colours; the scores add up to 1. Returns null for an empty buffer.
     */
    public float[] processImage(ByteBuffer image) {
        int side = image == null ? 0 : (int) Math.sqrt(image.limit() / 4);
        if (side == 0) {
            return null;
        }
        // Mean colour of the middle half of the image, where the object usually is.
        float r = 0f, g = 0f, b = 0f;
        int n = 0;
        for (int y = side / 4; y < side - side / 4; y++) {
            for (int x = side / 4; x < side - side / 4; x++) {
                int p = (y * side + x) * 4;
                r += image.get(p) & 0xFF;
                g += image.get(p + 1) & 0xFF;
                b += image.get(p + 2) & 0xFF;
                n++;
            }
        }
        r /= 255f * n;
        g /= 255f * n;
        b /= 255f * n;

        // Softmax of the negative squared distances.
        float[] scores = new float[this.colors.length / 3];
        float sum = 0f;
        for (int i = 0; i < scores.length; i++) {
            float dr = r - this.colors[i * 3];
            float dg = g - this.colors[i * 3 + 1];
            float db = b - this.colors[i * 3 + 2];
            scores[i] = (float) Math.exp(-(dr * dr + dg * dg + db * db) / this.temperature);
            sum += scores[i];
        }
        for (int i = 0; i < scores.length; i++) {
            scores[i] = sum > 0f ? scores[i] / sum : 1f / scores.length;
        }
        return scores;
    }
}
