/*
 * Reduces a list of scaled-up pixels to its biggest connected chain. It drops the points the
 * owning ContourRenderer reports as nearby, orders the rest by their distance from the bounds,
 * builds edges and chains through ContourRenderer, and keeps the longest chain.
 */
package com.galtedor.aicut.ui.editor;

import com.galtedor.aicut.customtypes.IntXY;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Picks the chain of connected pixels that has the most points.
 */
final class LargestComponentFinder extends Lambda<List<IntXY>> implements Function1<List<IntXY>, List<IntXY>> {
    /**
     * Subtracted from the y coordinate by PixelEdgeDistanceComparator.
     */
    final int maxX;
    /**
     * Subtracted from the x coordinate by PixelEdgeDistanceComparator.
     */
    final int minX;
    final ContourRenderer owner;

    @Override // kotlin.jvm.functions.Function1
    public final List<IntXY> invoke(List<IntXY> list) {
        Intrinsics.checkParameterIsNotNull(list, "scaledUpPixels");
        // Mutates the caller's list, so that list must be mutable; every element equal to a
        // reported point is removed.
        list.removeAll(ContourRenderer.findNearbyPoints(this.owner, list));
        if (list.size() > 1) {
            CollectionsKt.sortWith(list, (Comparator) new PixelEdgeDistanceComparator<>(this));
        }
        List buildSortedEdges = ContourRenderer.buildSortedEdges(this.owner, list);
        Iterable iterable = (Iterable) ContourRenderer.groupIntoChains(this.owner, list, buildSortedEdges);
        Iterator it = iterable.iterator();
        // With no chains the result is null.
        if (!it.hasNext()) {
            return null;
        }
        Object next = it.next();
        if (!it.hasNext()) {
            return (List) next;
        }
        Object next2 = next;
        int size = ((List) next2).size();
        do {
            Object next3 = it.next();
            int size2 = ((List) next3).size();
            // The strict comparison keeps the earliest of equal-sized chains: sizes 3, 5, 5 return
            // the second chain.
            if (size < size2) {
                next2 = next3;
                size = size2;
            }
        } while (it.hasNext());
        return (List) next2;
    }

    LargestComponentFinder(ContourRenderer contourRenderer, int i, int i2) {
        super(1);
        this.owner = contourRenderer;
        this.minX = i;
        this.maxX = i2;
    }
}
