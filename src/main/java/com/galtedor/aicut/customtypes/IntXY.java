/*
 * Immutable integer pair with a precomputed smaller and larger coordinate, an area that is -1 when
 * either value is negative, and component-wise addition. Dimens.toIntXY builds one from a width
 * and height.
 */
package com.galtedor.aicut.customtypes;

import kotlin.jvm.internal.Intrinsics;

public final class IntXY {
    private final int x;
    private final int y;
    private final int min;
    private final int max;
    private final int area;

    public IntXY(int x, int y) {
        this.x = x;
        this.y = y;
        this.min = Math.min(this.x, this.y);
        this.max = Math.max(this.x, this.y);
        // -1 marks an invalid area when either side is negative
        int area = -1;
        // Zero sides are allowed and give area 0, while (3, -2) keeps area -1; large positive
        // sides can still overflow the int product.
        if (this.x >= 0 && this.y >= 0) {
            area = this.x * this.y;
        }

        this.area = area;
    }

    public final IntXY plus(IntXY other) {
        Intrinsics.checkParameterIsNotNull(other, "other");
        // Component-wise sum: (1, 2) plus (3, 4) gives (4, 6), and each addition wraps on int
        // overflow.
        return new IntXY(this.x + other.x, this.y + other.y);
    }

    public final int getArea() {
        return this.area;
    }

    public final int getX() {
        return this.x;
    }

    public final int getY() {
        return this.y;
    }

    /**
     * Return the same values as getX and getY.
     */
    public final int getXValue() {
        return this.x;
    }

    public final int getYValue() {
        return this.y;
    }

    public final int component1() {
        return this.x;
    }

    public final int component2() {
        return this.y;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof IntXY) {
                IntXY xy = (IntXY)other;
                if ((this.x == xy.x) && (this.y == xy.y)) {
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
        // For example, (3, 4) hashes to 3 * 31 + 4 = 97.
        return this.x * 31 + this.y;
    }

    @Override
    public String toString() {
        return "IntXY(x=" + this.x + ", y=" + this.y + ")";
    }
}
