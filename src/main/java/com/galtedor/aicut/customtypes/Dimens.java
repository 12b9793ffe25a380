/*
 * Holds an integer width and height and precomputes area, aspect ratio and the shorter and longer
 * side when constructed, so the getters are plain field reads. Two shared square presets, 224 by
 * 224 and 256 by 256, are exposed both statically and through the companion object. Equality and
 * hashing use only width and height, because every other field is derived from them. toIntXY
 * converts the size into the general integer pair type.
 */
package com.galtedor.aicut.customtypes;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Dimens {
    private final int width;
    private final int height;
    public static final Companion companion = new Companion((DefaultConstructorMarker)null);


    /**
     * Shared instances; safe to hand out because every field is final.
     */
    private static final Dimens smallSquare = new Dimens(224, 224);
    private static final Dimens largeSquare = new Dimens(256, 256);
    private final int area;
    private final float aspectRatio;
    private final int minSide;
    private final int maxSide;

    public Dimens(int x, int y) {
        this.width = x;
        this.height = y;
        // int multiplication wraps on overflow; for example, 50000 by 50000 exceeds
        // Integer.MAX_VALUE.
        this.area = this.width * this.height;
        // Float division: 1920 by 1080 gives about 1.778, and a zero height gives Infinity, or NaN
        // when the width is also zero, instead of throwing.
        this.aspectRatio = (float)this.width / (float)this.height;
        this.minSide = Math.min(this.width, this.height);
        this.maxSide = Math.max(this.width, this.height);
    }

    public static final Dimens getLargeSquare() {
        return largeSquare;
    }

    public static final Dimens getSmallSquare() {
        return smallSquare;
    }

    public final int getArea() {
        return this.area;
    }

    public final float getAspectRatio() {
        return this.aspectRatio;
    }

    public final int getHeight() {
        return this.height;
    }

    public final int getMaxSide() {
        return this.maxSide;
    }

    public final int getWidth() {
        return this.width;
    }

    /**
     * Copies width and height into an IntXY, which additionally marks its area as -1 when either
     * side is negative.
     */
    public final IntXY toIntXY() {
        return new IntXY(this.width, this.height);
    }

    public final int component1() {
        return this.width;
    }

    public final int component2() {
        return this.height;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Dimens) {
                Dimens dimens = (Dimens)other;
                if ((this.width == dimens.width) && (this.height == dimens.height)) {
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
        // For example, 3 by 4 hashes to 3 * 31 + 4 = 97.
        return this.width * 31 + this.height;
    }

    @Override
    public String toString() {
        return "Dimens(width=" + this.width + ", height=" + this.height + ")";
    }

    /**
     * Forwards to the static presets, so companion.getLargeSquare() and Dimens.getLargeSquare()
     * return the same object.
     */
    public static final class Companion {
        public final Dimens getLargeSquare() {
            return Dimens.getLargeSquare();
        }

        public final Dimens getSmallSquare() {
            return Dimens.getSmallSquare();
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
