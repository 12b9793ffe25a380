/*
 * Receives each new item list from the view model's stream, stores it in the adapter, then calls
 * notifyDataSetChanged so the RecyclerView rebinds every row; this is a full refresh, not a
 * per-item diff.
 */
package com.galtedor.aicut.ui.settings;

import java.util.List;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

final class ItemListObserver<T> implements Consumer<List<? extends SettingItem>> {
    final SettingsAdapter adapter;

    @Override
    public final void accept(List<? extends SettingItem> list) {
        SettingsAdapter settingsAdapter = this.adapter;
        Intrinsics.checkExpressionValueIsNotNull(list, "it");
        settingsAdapter.setItems(list);
        this.adapter.notifyDataSetChanged();
    }

    ItemListObserver(SettingsAdapter settingsAdapter) {
        this.adapter = settingsAdapter;
    }
}
