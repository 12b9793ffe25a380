/*
 * Receives each new preset list on the main thread, stores it in the PresetAdapter and asks the
 * RecyclerView to rebind the rows from position 1 onward.
 */
package com.galtedor.aicut.ui.editor;

import com.galtedor.aicut.ui.editor.filter.NamedPresetItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

final class DataUpdateConsumer<T> implements io.reactivex.functions.Consumer<List<NamedPresetItem>> {
    final PresetAdapter adapter;

    DataUpdateConsumer(PresetAdapter presetAdapter) {
        this.adapter = presetAdapter;
    }

    @Override
    public final void accept(List<NamedPresetItem> list) {
        timber.log.Timber.d("Data Updated : " + list);
        PresetAdapter presetAdapter = this.adapter;
        Intrinsics.checkExpressionValueIsNotNull(list, "it");
        // The adapter keeps the emitted list itself, not a copy.
        PresetAdapter.setItems(presetAdapter, list);
        PresetAdapter presetAdapter2 = this.adapter;
        presetAdapter2.notifyItemRangeChanged(1, PresetAdapter.getItems(presetAdapter2).size());
    }
}
