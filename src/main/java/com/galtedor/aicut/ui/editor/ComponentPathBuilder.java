/*
 * Appends one chain of integer points to a shared android Path as a polyline, as a one-argument
 * Kotlin lambda bound to a ContourRenderer and the Path it fills. Each call starts a new contour
 * with moveTo, so calling it once per component leaves every component as a separate subpath in
 * the same Path.
 */
package com.galtedor.aicut.ui.editor;

import android.graphics.Path;

import com.galtedor.aicut.customtypes.IntXY;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ComponentPathBuilder extends Lambda implements Function1 {
    /**
     * Shared with the caller; every call adds to it and nothing in this class resets it.
     */
    final Path path;
    final ContourRenderer owner;

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        buildPath((List<IntXY>) ((List) obj));
        return Unit.INSTANCE;
    }

    /**
     * Fails on an empty list, since get(0) throws before anything is drawn. The loop starts at
     * index 0, so the first point is passed to lineTo as well as to moveTo.
     */
    public final void buildPath(List<IntXY> list) {
        Intrinsics.checkParameterIsNotNull(list, "component");
        IntXY intXY = list.get(0);
        this.path.moveTo((float) intXY.getXValue(), (float) intXY.getYValue());
        for (IntXY intXY2 : list) {
            this.path.lineTo((float) intXY2.getX(), (float) intXY2.getY());
        }
        IntXY intXY3 = (IntXY) CollectionsKt.last((List<? extends Object>) list);
        // Distance from the last point back to the first, measured by the owner's distanceOf on
        // the coordinate differences.
        float distanceOf = ContourRenderer.distanceOf(this.owner, intXY3.getXValue() - intXY.getXValue(), intXY3.getYValue() - intXY.getYValue());
        // Close the path only when the end lies near, but not on, the start.
        if (0 < distanceOf && distanceOf < ContourRenderer.getMaxSegmentLength(this.owner)) {
            this.path.lineTo((float) intXY.getXValue(), (float) intXY.getYValue());
        }
    }

    ComponentPathBuilder(ContourRenderer contourRenderer, Path path2) {
        super(1);
        this.owner = contourRenderer;
        this.path = path2;
    }
}
