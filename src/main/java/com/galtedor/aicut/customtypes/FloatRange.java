/*
 * Immutable float interval that stores min and max and precomputes their difference as length;
 * equality and hashing use min and max.
 */
package com.galtedor.aicut.customtypes;

public final class FloatRange {
    private final float min;
    private final float max;
    private final float length;

    public FloatRange(float min, float max) {
        this.min = min;
        this.max = max;
        // The order is not checked: min 2 and max 0.5 give a length of -1.5.
        this.length = this.max - this.min;
    }

    public final float getMin() {
        return this.min;
    }

    public final float getLength() {
        return this.length;
    }

    @Override
    public String toString() {
        return "FloatRange(min=" + min + ", max=" + max + ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FloatRange) {
                FloatRange range = (FloatRange)other;
                // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0,
                // matching how floatToIntBits behaves in hashCode.
                if ((Float.compare(this.min, range.min) == 0) && Float.compare(this.max, range.max) == 0) {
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
        return Float.floatToIntBits(this.min) * 31 + Float.floatToIntBits(this.max);
    }
}
