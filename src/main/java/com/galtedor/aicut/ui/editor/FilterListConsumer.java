/*
 * Rx consumer that replaces FilterSelectAdapter's whole filter list with each emitted list. It
 * then calls notifyDataSetChanged, so every row is rebound. A null emission fails the check before
 * the adapter is touched.
 */
package com.galtedor.aicut.ui.editor;

import com.galtedor.aicut.ui.editor.filter.Filter;
import io.reactivex.functions.Consumer;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

final class FilterListConsumer<T> implements Consumer<List<? extends Filter>> {
    final /* synthetic */ FilterSelectAdapter adapter;

    @Override
    public final void accept(List<? extends Filter> list) {
        FilterSelectAdapter filterSelectAdapter = this.adapter;
        Intrinsics.checkExpressionValueIsNotNull(list, "it");
        FilterSelectAdapter.setFilters(filterSelectAdapter, list);
        this.adapter.notifyDataSetChanged();
    }

    FilterListConsumer(FilterSelectAdapter filterSelectAdapter) {
        this.adapter = filterSelectAdapter;
    }
}
