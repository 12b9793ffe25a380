/*
 * Receives each distinct SegmentType from AdjustAdapter's subscription on the main thread. It
 * stores the type in the adapter and rebinds every row, so the icons follow the new type.
 */
package com.galtedor.aicut.ui.editor;

import com.galtedor.aicut.ui.editor.action.SegmentType;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

final class SegmentChangeConsumer<T> implements Consumer<SegmentType> {
    final AdjustAdapter adapter;

    SegmentChangeConsumer(AdjustAdapter adjustAdapter) {
        this.adapter = adjustAdapter;
    }

    @Override
    public final void accept(SegmentType segmentType) {
        timber.log.Timber.d("Segment Changed : " + segmentType);
        AdjustAdapter adjustAdapter = this.adapter;
        Intrinsics.checkExpressionValueIsNotNull(segmentType, "it");
        AdjustAdapter.setSegmentType(adjustAdapter, segmentType);
        this.adapter.notifyDataSetChanged();
    }
}
