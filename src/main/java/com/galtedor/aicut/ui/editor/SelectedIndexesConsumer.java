/*
 * Updates the adapter's partially selected filter indexes. Rows of the old set are refreshed, the
 * new list replaces the old one, and then rows of the new set are refreshed, so items both leaving
 * and entering the set redraw.
 */
package com.galtedor.aicut.ui.editor;

import io.reactivex.functions.Consumer;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

final class SelectedIndexesConsumer<T> implements Consumer {
    final /* synthetic */ FilterSelectAdapter adapter;

    public final void accept(List<Integer> list) {
        // This must run before the replacement below, because afterwards the old indexes are gone.
        for (Number number : FilterSelectAdapter.getPartialSelectedIndices(this.adapter)) {
            int index = number.intValue();
            FilterSelectAdapter filterSelectAdapter = this.adapter;
            filterSelectAdapter.notifyItemChanged(FilterSelectAdapter.computeAdapterPosition(filterSelectAdapter, index));
        }
        FilterSelectAdapter filterSelectAdapter2 = this.adapter;
        Intrinsics.checkExpressionValueIsNotNull(list, "it");
        FilterSelectAdapter.setPartialSelectedIndices(filterSelectAdapter2, list);
        // An index present in both sets is refreshed twice. An empty list only clears the old
        // rows.
        for (Number number : list) {
            int index = number.intValue();
            FilterSelectAdapter filterSelectAdapter = this.adapter;
            filterSelectAdapter.notifyItemChanged(FilterSelectAdapter.computeAdapterPosition(filterSelectAdapter, index));
        }
    }

    @Override
    public void accept(Object obj) {
        accept((List) obj);
    }

    SelectedIndexesConsumer(FilterSelectAdapter filterSelectAdapter) {
        this.adapter = filterSelectAdapter;
    }
}
