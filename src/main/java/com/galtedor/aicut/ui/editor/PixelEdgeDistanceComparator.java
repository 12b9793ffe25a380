/*
 * Comparator that LargestComponentFinder uses to sort pixels ascending by a per-pixel score from
 * ContourRenderer.distanceOf. It reads its bounds from the finder's minX and maxX fields.
 */
package com.galtedor.aicut.ui.editor;

import com.galtedor.aicut.customtypes.IntXY;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders pixels by their distance to the nearest image edge.
 */
public final class PixelEdgeDistanceComparator<T> implements Comparator<T> {
    final LargestComponentFinder owner;

    @Override // java.util.Comparator
    public final int compare(T t, T t2) {
        IntXY first = (IntXY) t;
        IntXY second = (IntXY) t2;
        // Each pixel's score takes min(x, minX - x) and min(y, maxX - y). With minX 100 and maxX
        // 50, pixel (10, 45) passes 10 and 5 to distanceOf.
        return ComparisonsKt.compareValues(Float.valueOf(ContourRenderer.distanceOf(this.owner.owner, Math.min(first.getXValue(), this.owner.minX - first.getXValue()), Math.min(first.getYValue(), this.owner.maxX - first.getYValue()))), Float.valueOf(ContourRenderer.distanceOf(this.owner.owner, Math.min(second.getXValue(), this.owner.minX - second.getXValue()), Math.min(second.getYValue(), this.owner.maxX - second.getYValue()))));
    }

    public PixelEdgeDistanceComparator(LargestComponentFinder largestComponentFinder) {
        this.owner = largestComponentFinder;
    }
}
