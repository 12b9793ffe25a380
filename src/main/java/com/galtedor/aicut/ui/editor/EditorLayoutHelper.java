/*
 * Geometry helpers for placing floating items over the edited image. computeSegmentOffsets turns
 * two cell indices of a 6 x 6 grid over the image region into pixel points at the centres of those
 * cells. computeItemOffset centres an item on such a point, keeps it within window bounds and
 * pushes it out of fixed dp bands at the top-left and the bottom. layoutPositions takes two placed
 * items and, when their rectangles overlap, moves the first down and the second up by half the
 * overlap height before applying both positions as view margins. The methods share no state and
 * log their inputs and results through Timber.
 */
package com.galtedor.aicut.ui.editor;

import android.view.View;

import com.galtedor.aicut.customtypes.Dimens;
import com.galtedor.aicut.customtypes.IntXY;
import com.galtedor.aicut.extensions.DimensionUtils;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

public final class EditorLayoutHelper {
    public final Pair<IntXY, IntXY> computeSegmentOffsets(Dimens imageRegionSize, IntXY offsets, IntXY salientDivision, IntXY backgroundDivision) {
        Dimens dimens2 = imageRegionSize;
        Intrinsics.checkParameterIsNotNull(dimens2, "imageRegionSize");
        IntXY intXY4 = offsets;
        Intrinsics.checkParameterIsNotNull(intXY4, "offsets");
        IntXY intXY5 = salientDivision;
        Intrinsics.checkParameterIsNotNull(intXY5, "salientDivision");
        IntXY intXY6 = backgroundDivision;
        Intrinsics.checkParameterIsNotNull(intXY6, "backgroundDivision");
        String str = "Image Region : ";
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(str);
        stringBuilder.append(dimens2);
        timber.log.Timber.d(stringBuilder.toString());
        str = "Segment Offset : ";
        StringBuilder stringBuilder2 = new StringBuilder();
        stringBuilder2.append(str);
        stringBuilder2.append((Object) intXY4);
        timber.log.Timber.d(stringBuilder2.toString());
        // The image region is split into a 6 x 6 grid; each division points at the centre of a cell
        float widthValue = imageRegionSize.getWidth() / 6.0f;
        float heightValue = imageRegionSize.getHeight() / 6.0f;
        // Example: a region of 600 x 300 gives cells of 100 x 50. With offsets (10, 20) and
        // division (2, 1), the point is x = 10 + round(2.5 * 100) = 260 and y = 20 + round(1.5 *
        // 50) = 95. Divisions are not bounded, so indices outside 0..5 give points outside the
        // region.
        IntXY intXY7 = new IntXY(offsets.getXValue() + MathKt.roundToInt((((float) intXY5.getXValue()) + 0.5f) * widthValue), offsets.getYValue() + MathKt.roundToInt((((float) intXY5.getYValue()) + 0.5f) * heightValue));
        IntXY intXY8 = new IntXY(offsets.getXValue() + MathKt.roundToInt((((float) intXY6.getXValue()) + 0.5f) * widthValue), offsets.getYValue() + MathKt.roundToInt((((float) intXY6.getYValue()) + 0.5f) * heightValue));
        return new Pair(intXY7, intXY8);
    }

    /**
     * Each axis is handled the same way. The top-left corner is placed so the item's centre falls
     * on tagCenter. It is then clamped between a low bound (the offset minus half the item size)
     * and a high bound that leaves the same gap at the far window edge. Only one bound is applied
     * per axis, and the low check is tried first.
     */
    public final IntXY computeItemOffset(Dimens windowSize, IntXY offsets, Dimens itemSize, IntXY tagCenter) {
        Dimens dimens3 = windowSize;
        Intrinsics.checkParameterIsNotNull(dimens3, "windowSize");
        IntXY intXY3 = offsets;
        Intrinsics.checkParameterIsNotNull(intXY3, "offsets");
        Dimens dimens4 = itemSize;
        Intrinsics.checkParameterIsNotNull(dimens4, "itemSize");
        IntXY intXY4 = tagCenter;
        Intrinsics.checkParameterIsNotNull(intXY4, "tagCenter");
        int widthValue = dimens4.component1();
        int heightValue = dimens4.component2();
        int xValue = tagCenter.getXValue();
        int i = widthValue / 2;
        // Centre the item on the tag, clamped to the window with the offsets as margins
        int measuredX = xValue - i;
        int xValue2 = intXY3.getXValue() - i;
        // Example: window width 1080, offset x 40, item width 200, tag x 1050. The measured x is
        // 950 and the bound is 40 - 100 = -60. The right gap 1080 - 1150 = -70 is below -60, so x
        // becomes 1080 - (-60 + 200) = 940. Because the bound is the offset minus half the item,
        // an item can extend past the window edge.
        if (measuredX < xValue2) {
            measuredX = xValue2;
        } else if (windowSize.getWidth() - (measuredX + widthValue) < xValue2) {
            measuredX = windowSize.getWidth() - (xValue2 + widthValue);
        }
        int measuredY = tagCenter.getYValue();
        i = heightValue / 2;
        measuredY -= i;
        int yValue = intXY3.getYValue() - i;
        if (measuredY < yValue) {
            measuredY = yValue;
        } else if (windowSize.getHeight() - (measuredY + heightValue) < yValue) {
            measuredY = windowSize.getHeight() - (yValue + heightValue);
        }
        int finalX = measuredX;
        // Top-left band: an item starting left of 70dp and above 97dp is moved right to x = 70dp,
        // and its y is left as it is.
        if (measuredX < DimensionUtils.dpToPx(70) && measuredY < DimensionUtils.dpToPx(97)) {
            finalX = DimensionUtils.dpToPx(70);
        }
        int finalY = measuredY;
        // Bottom band: the item's bottom must stay at least 64dp above the window bottom, which
        // can lift y above the earlier clamp. The top-left check above used the y value before
        // this adjustment.
        if (windowSize.getHeight() - (measuredY + heightValue) < DimensionUtils.dpToPx(64)) {
            finalY = windowSize.getHeight() - (DimensionUtils.dpToPx(64) + heightValue);
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Item Size : ");
        stringBuilder.append(widthValue);
        stringBuilder.append(" x ");
        stringBuilder.append(heightValue);
        timber.log.Timber.d(stringBuilder.toString());
        stringBuilder = new StringBuilder();
        stringBuilder.append("Measured Item Offsets : ");
        stringBuilder.append(measuredX);
        stringBuilder.append(" x ");
        stringBuilder.append(measuredY);
        timber.log.Timber.d(stringBuilder.toString());
        stringBuilder = new StringBuilder();
        stringBuilder.append("Final Item Offsets : ");
        stringBuilder.append(finalX);
        stringBuilder.append(" x ");
        stringBuilder.append(finalY);
        timber.log.Timber.d(stringBuilder.toString());
        return new IntXY(finalX, finalY);
    }

    /**
     * Each Triple holds a view, its size and its top-left position; the bottom-right corner is
     * that position plus the size. The overlap runs from the larger of the two top-left corners to
     * the smaller of the two bottom-right corners.
     */
    public final void layoutPositions(Triple<? extends View, Dimens, IntXY> segmentPosition, Triple<? extends View, Dimens, IntXY> backgroundPosition) {
        Intrinsics.checkParameterIsNotNull(segmentPosition, "segmentPosition");
        Intrinsics.checkParameterIsNotNull(backgroundPosition, "backgroundPosition");
        View view = (View) segmentPosition.component1();
        Dimens dimens = (Dimens) segmentPosition.component2();
        IntXY intXY = (IntXY) segmentPosition.component3();
        View view2 = (View) backgroundPosition.component1();
        Dimens dimens2 = (Dimens) backgroundPosition.component2();
        IntXY intXY2 = (IntXY) backgroundPosition.component3();
        IntXY plus = intXY.plus(dimens.toIntXY());
        IntXY plus2 = intXY2.plus(dimens2.toIntXY());
        int component1 = intXY.component1();
        int component2 = intXY.component2();
        int component12 = intXY2.component1();
        int component22 = intXY2.component2();
        int component13 = plus.component1();
        int component23 = plus.component2();
        int component14 = plus2.component1();
        int component24 = plus2.component2();
        // Intersection of the two item rectangles
        component1 = Math.max(component1, component12);
        component13 = Math.min(component13, component14);
        // component14 is reused for the overlap's lower edge; the previous line must read its x
        // value first, so these two lines cannot swap.
        component14 = Math.min(component23, component24);
        component2 = Math.max(component2, component22);
        // Example: segment at (0, 0) with size 100 x 100 and background at (50, 80) with size 100
        // x 100 overlap in a 50 x 20 rectangle from (50, 80) to (100, 100). The segment then moves
        // to y 10 and the background to y 70.
        IntXY intXY3 = new IntXY(component13 - component1, component14 - component2);
        OffsetMarginApplier offsetMarginApplier = OffsetMarginApplier.INSTANCE;
        // On overlap, push the two views apart vertically by half the overlap each
        IntXY offsetY = intXY3.getArea() > 0 ? new IntXY(intXY.getXValue(), intXY.getYValue() + (intXY3.getYValue() / 2)) : intXY;
        plus = intXY3.getArea() > 0 ? new IntXY(intXY2.getXValue(), intXY2.getYValue() - (intXY3.getYValue() / 2)) : intXY2;
        // Margins are applied to both views even with no overlap, using their original positions.
        offsetMarginApplier.applyOffsetMargins(view, offsetY);
        offsetMarginApplier.applyOffsetMargins(view2, plus);
    }
}
