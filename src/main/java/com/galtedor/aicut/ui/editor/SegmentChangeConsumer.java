package com.galtedor.aicut.ui.editor;

import com.galtedor.aicut.ui.editor.action.SegmentType;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs once for each emission of the adapter's segment type stream.
 */
final class SegmentChangeConsumer<T> implements Consumer<SegmentType> {
    final AdjustAdapter this$0;

    SegmentChangeConsumer(AdjustAdapter adjustAdapter) {
        this.this$0 = adjustAdapter;
    }

    @Override
    public final void accept(SegmentType segmentType) {
        timber.log.Timber.d("Segment Changed : " + segmentType);
        AdjustAdapter adjustAdapter = this.this$0;
        Intrinsics.checkExpressionValueIsNotNull(segmentType, "it");
        // The new type is stored before notifyDataSetChanged, so every row rebinds with the
        // matching icon set.
        AdjustAdapter.setSegmentType(adjustAdapter, segmentType);
        this.this$0.notifyDataSetChanged();
    }
}
