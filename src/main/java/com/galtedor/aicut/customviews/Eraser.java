/*
 * BrushType subclass that BrushSegmentView treats as erasing, with value equality on its size. It
 * keeps its own copy of the size and returns it from getSize. withSize builds a new Eraser instead
 * of changing this one.
 */
package com.galtedor.aicut.customviews;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Eraser extends BrushType {
    private final float size;

    @Override
    public float getSize() {
        return this.size;
    }

    public final Eraser withSize(float size) {
        return new Eraser(size);
    }

    @Override
    public String toString() {
        return "Eraser(size=" + this.getSize() + ")";
    }

    @Override
    public int hashCode() {
        return Float.floatToIntBits(this.getSize());
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Eraser) {
                Eraser eraser = (Eraser)other;
                // Float.compare makes 0.0f and -0.0f differ and NaN equal to itself, which matches
                // the floatToIntBits hash.
                if (Float.compare(this.getSize(), eraser.getSize()) == 0) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public Eraser(float size) {
        super(size, (DefaultConstructorMarker)null);
        this.size = size;
    }
}
