/*
 * Combines two emissions, each a triple of a view, a Dimens and an IntXY, into one Pair as an
 * RxJava BiFunction, with the segment first and the background second. It keeps no state, so the
 * single INSTANCE can serve every stream; SegmentPairConsumer unpacks the pair in the same order.
 */
package com.galtedor.aicut.ui.editor;

import android.view.View;

import com.galtedor.aicut.customtypes.Dimens;
import com.galtedor.aicut.customtypes.IntXY;

import io.reactivex.functions.BiFunction;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;

final class SegmentPairCombiner<T1, T2, R>
        implements BiFunction<Triple<? extends View, Dimens, IntXY>, Triple<? extends View, Dimens, IntXY>, Pair<? extends Triple<? extends View, Dimens, IntXY>, ? extends Triple<? extends View, Dimens, IntXY>>> {
    public static final SegmentPairCombiner INSTANCE = new SegmentPairCombiner();

    public final Pair<Triple<? extends View, Dimens, IntXY>, Triple<? extends View, Dimens, IntXY>> apply(Triple<? extends View, Dimens, IntXY> segment, Triple<? extends View, Dimens, IntXY> background) {
        Intrinsics.checkParameterIsNotNull(segment, "segment");
        Intrinsics.checkParameterIsNotNull(background, "background");
        return new Pair<Triple<? extends View, Dimens, IntXY>, Triple<? extends View, Dimens, IntXY>>(segment, background);
    }
}
