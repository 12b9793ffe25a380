/*
 * Ends a stream of segment/background pairs by passing both triples to
 * EditorLayoutHelper.layoutPositions, segment first.
 */
package com.galtedor.aicut.ui.editor;

import android.view.View;

import com.galtedor.aicut.customtypes.Dimens;
import com.galtedor.aicut.customtypes.IntXY;

import io.reactivex.functions.Consumer;

import kotlin.Pair;
import kotlin.Triple;

final class SegmentPairConsumer<T> implements Consumer<Pair<? extends Triple<? extends View, Dimens, IntXY>, ? extends Triple<? extends View, Dimens, IntXY>>> {
    public static final SegmentPairConsumer INSTANCE = new SegmentPairConsumer();

    public final void accept(Pair<? extends Triple<? extends View, Dimens, IntXY>, ? extends Triple<? extends View, Dimens, IntXY>> pair) {
        Triple segment = pair.component1();
        Triple background = pair.component2();

        // A fresh EditorLayoutHelper is made for every pair. The argument order matches
        // SegmentPairCombiner, which puts the segment first.
        new EditorLayoutHelper().layoutPositions(segment, background);
    }
}
