/*
 * Pen is a BrushType value holding only a size. Two pens are equal exactly when Float.compare
 * finds their sizes equal, and hashCode uses the same float bits, so equal pens hash alike.
 */
package com.galtedor.aicut.customviews;

public final class Pen extends BrushType {
    private final float size;

    @Override
    public float getSize() {
        return size;
    }

    public Pen(float size) {
        super(size, null);
        this.size = size;
    }

    public final Pen copy(float size) {
        return new Pen(size);
    }
    
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Pen) {
                Pen pen = (Pen)other;
                // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which
                // matches floatToIntBits in hashCode.
                return ( (Float.compare(getSize(), pen.getSize()) == 0) ? true : false );
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Float.floatToIntBits(getSize());
    }

    @Override
    public String toString() {
        return ("Pen(size=" + getSize() + ")");
    }
}
