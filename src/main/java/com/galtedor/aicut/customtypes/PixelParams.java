/*
 * Immutable value holding a pixel color format, color type and bytes-per-pixel count, compared and
 * hashed on all three fields. One shared DEFAULT instance is built once in the static initializer.
 * It is reachable both through the static getDefault and through the companion object, which only
 * delegates to it.
 */
package com.galtedor.aicut.customtypes;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PixelParams {
    public static final PixelParams.Companion companion;
    private static final PixelParams DEFAULT;
    private final int colorFormat;
    private final int colorType;
    private final int bytesPerPixel;

    public final int getColorFormat() {
        return this.colorFormat;
    }

    public final int getColorType() {
        return this.colorType;
    }

    public final int getBytesPerPixel() {
        return this.bytesPerPixel;
    }

    public PixelParams(int colorFormat, int colorType, int bytesPerPixel) {
        super();
        this.colorFormat = colorFormat;
        this.colorType = colorType;
        this.bytesPerPixel = bytesPerPixel;
    }

    public static final PixelParams getDefault() {
        return DEFAULT;
    }

    @Override
    public boolean equals(Object other) {
        // The same instance is equal to itself; otherwise the other object must be a PixelParams
        // with all three fields matching, and null or any other type gives false.
        return this != other ? (other instanceof PixelParams ? this.colorFormat == ((PixelParams)other).colorFormat && this.colorType == ((PixelParams)other).colorType && this.bytesPerPixel == ((PixelParams)other).bytesPerPixel : false) : true;
    }

    @Override
    public int hashCode() {
        // Fields are combined with factor 31. For DEFAULT, (6408*31 + 5121)*31 + 4 gives 6316843.
        return (this.colorFormat * 31 + this.colorType) * 31 + this.bytesPerPixel;
    }

    @Override
    public String toString() {
        return "PixelParams(colorFormat=" + this.colorFormat + ", colorType=" + this.colorType + ", bytesPerPixel=" + this.bytesPerPixel + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final PixelParams getDefault() {
            return PixelParams.getDefault();
        }
    }

    static {
        // The companion and DEFAULT are each created exactly once, when the class is initialized.
        companion = new PixelParams.Companion((DefaultConstructorMarker)null);
        // GL_RGBA, GL_UNSIGNED_BYTE, 4 bytes per pixel
        DEFAULT = new PixelParams(6408, 5121, 4);
    }
}
