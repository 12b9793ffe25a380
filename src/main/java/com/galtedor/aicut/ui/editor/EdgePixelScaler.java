/*
 * Rescales edge pixel coordinates from a source size to a target size. scalePixels first drops the
 * Integer half of each pair and keeps the IntXY point. It then maps x by targetWidth / sourceWidth
 * and y by targetHeight / sourceHeight, rounding to the nearest int. The result is a new mutable
 * list in input order, and an empty input gives an empty list.
 */
package com.galtedor.aicut.ui.editor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import com.galtedor.aicut.customtypes.IntXY;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.math.MathKt;

final class EdgePixelScaler extends Lambda implements Function1 {
    final int targetWidth;
    final int sourceWidth;
    final int targetHeight;
    final int sourceHeight;

    EdgePixelScaler(int targetWidth, int sourceWidth, int targetHeight, int sourceHeight) {
        super(1);
        this.targetWidth = targetWidth;
        this.sourceWidth = sourceWidth;
        this.targetHeight = targetHeight;
        this.sourceHeight = sourceHeight;
    }

    @Override
    public Object invoke(Object obj) {
        return scalePixels((List) obj);
    }

    /**
     * Example: with source 200 x 100 and target 400 x 50, the point (3, 7) becomes x = round(3 *
     * 400 / 200) = 6 and y = round(7 * 50 / 100) = round(3.5) = 4, since roundToInt rounds halves
     * up.
     */
    public final List<IntXY> scalePixels(List<Pair<IntXY, Integer>> edgePixels) {
        Intrinsics.checkParameterIsNotNull(edgePixels, "edgePixels");
        Iterable<Pair<IntXY, Integer>> iterable = edgePixels;
        // collectionSizeOrDefault presizes the list to the input size when the input is a
        // Collection, and uses 10 otherwise.
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Pair<IntXY, Integer> first : iterable) {
            arrayList.add((IntXY) first.getFirst());
        }
        Iterable iterable2 = (List) arrayList;
        arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
        for (IntXY intXY : (Iterable<IntXY>) iterable2) {
            int component1 = intXY.component1();
            int component2 = intXY.component2();
            // Products are taken in int before the float division, so very large coordinates or
            // sizes can overflow. A zero source side gives infinity or NaN, and roundToInt throws on
            // NaN.
            int round = MathKt.roundToInt(((float) (component1 * this.targetWidth)) / ((float) this.sourceWidth));
            arrayList.add(new IntXY(round, MathKt.roundToInt(((float) (component2 * this.targetHeight)) / ((float) this.sourceHeight))));
        }
        return CollectionsKt.toMutableList((Collection) arrayList);
    }
}
