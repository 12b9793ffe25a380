/*
 * Stores each new segment type in the PresetAdapter on the main thread and rebinds every row.
 */
package com.galtedor.aicut.ui.editor;

import com.galtedor.aicut.ui.editor.action.SegmentType;

import kotlin.jvm.internal.Intrinsics;

final class SegmentTypeConsumer<T> implements io.reactivex.functions.Consumer<SegmentType> {
    final PresetAdapter adapter;

    SegmentTypeConsumer(PresetAdapter presetAdapter) {
        this.adapter = presetAdapter;
    }

    @Override
    public final void accept(SegmentType segmentType) {
        PresetAdapter presetAdapter = this.adapter;
        Intrinsics.checkExpressionValueIsNotNull(segmentType, "it");
        PresetAdapter.setSegmentType(presetAdapter, segmentType);
        // A full refresh is used because every preset row's colors and border depend on the
        // segment type.
        this.adapter.notifyDataSetChanged();
    }
}
