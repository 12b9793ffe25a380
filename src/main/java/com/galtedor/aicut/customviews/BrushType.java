/*
 * Abstract brush carrying a stroke size, with two shared default instances, a Pen and an Eraser,
 * each built once with size 120 when the class loads. BrushSegmentView uses the size as stroke
 * width and cursor ring diameter, and chooses paint behavior by subclass. The Companion accessors
 * return the same shared instances.
 */
package com.galtedor.aicut.customviews;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class BrushType {
    public static final BrushType.Companion Companion;
    private static final Pen pen;
    private static final Eraser eraser;
    private final float size;

    public float getSize() {
        return this.size;
    }

    private BrushType(float size) {
        this.size = size;
    }

    public BrushType(float size, DefaultConstructorMarker marker) {
        this(size);
    }

    public static final Eraser getEraser() {
        return eraser;
    }

    public static final Pen getPen() {
        return pen;
    }

    static {
        Companion = new BrushType.Companion((DefaultConstructorMarker)null);
        byte defaultSize = 120;
        pen = new Pen((float)defaultSize);
        eraser = new Eraser((float)defaultSize);
    }

    public static final class Companion {
        public final Pen getPen() {
            return BrushType.getPen();
        }

        public final Eraser getEraser() {
            return BrushType.getEraser();
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
