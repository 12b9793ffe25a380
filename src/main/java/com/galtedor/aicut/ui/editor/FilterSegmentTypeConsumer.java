/*
 * Rx consumer that stores each emitted segment type on FilterSelectAdapter, then calls
 * notifyDataSetChanged, rebinding every row rather than only changed ones. A null type fails the
 * check and leaves the adapter as it was.
 */
package com.galtedor.aicut.ui.editor;

import com.galtedor.aicut.ui.editor.action.SegmentType;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

final class FilterSegmentTypeConsumer<T> implements Consumer<SegmentType> {
    final /* synthetic */ FilterSelectAdapter adapter;

    @Override
    public final void accept(SegmentType segmentType) {
        FilterSelectAdapter filterSelectAdapter = this.adapter;
        Intrinsics.checkExpressionValueIsNotNull(segmentType, "it");
        FilterSelectAdapter.setSegmentType(filterSelectAdapter, segmentType);
        this.adapter.notifyDataSetChanged();
    }

    FilterSegmentTypeConsumer(FilterSelectAdapter filterSelectAdapter) {
        this.adapter = filterSelectAdapter;
    }
}
