/*
 * Converts dp to pixels using the density from DisplayDensity, and rounds an int up to a power of
 * two.
 */
package com.galtedor.aicut.extensions;

public final class DimensionUtils {
    public static final int dpToPx(int dp) {
        // The cast truncates: 3 dp at density 2.625 gives 7.875, which becomes 7 px.
        return (int)(dp * DisplayDensity.instance.getDensity());
    }

    public static final float dpToPxFloat(float dp) {
        return dp * DisplayDensity.instance.getDensity();
    }

    public static final int nextPowerOfTwo(int value) {
        int power = 1;
        // Values of 1 or less give 1, and 5 gives 8. Anything above 1 << 30 stops at 1 << 30, so
        // the doubling cannot overflow.
        while (power < value && power < 1 << 30) {
            power *= 2;
        }
        return power;
    }
}
