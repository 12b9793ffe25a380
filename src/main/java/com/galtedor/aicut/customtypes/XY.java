/*
 * Immutable pair of float coordinates with value equality. getFirst and getSecond return the same
 * values as getX and getY. The min and max are computed once, at construction.
 */
package com.galtedor.aicut.customtypes;

public final class XY {
    private final float x;
    private final float y;
    private final float min;
    private final float max;

    public final float getX() {
        return this.x;
    }

    public final float getY() {
        return this.y;
    }

    public XY(float x, float y) {
        this.x = x;
        this.y = y;
        this.min = Math.min(this.x, this.y);
        this.max = Math.max(this.x, this.y);
    }

    public final float getFirst() {
        return this.x;
    }

    public final float getSecond() {
        return this.y;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof XY) {
                XY point = (XY)other;
                // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, so
                // XY(0, 0) and XY(-0.0f, 0) are not equal.
                if (Float.compare(this.x, point.x) == 0 && Float.compare(this.y, point.y) == 0) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // floatToIntBits keeps the hash consistent with the Float.compare-based equals, including
        // for NaN and signed zero.
        return Float.floatToIntBits(this.x) * 31 + Float.floatToIntBits(this.y);
    }

    @Override
    public String toString() {
        return "XY(x=" + this.x + ", y=" + this.y + ")";
    }
}
