/*
 * Moves the highlighted filter in the strip to each emitted index. It records the previous index,
 * stores the new one, refreshes the rows for both and scrolls the list. A negative index scrolls
 * to the start; any other index centers the selected item.
 */
package com.galtedor.aicut.ui.editor;

import androidx.recyclerview.widget.LinearLayoutManager;
import com.galtedor.aicut.extensions.DimensionUtils;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

final class ScrollPositionConsumer<T> implements Consumer<Integer> {
    final /* synthetic */ FilterSelectAdapter adapter;
    final /* synthetic */ LinearLayoutManager layoutManager;

    @Override
    public final void accept(Integer num) {
        // Read before the new value is stored, so the old row can still be refreshed.
        int previousIndex = FilterSelectAdapter.getSelectedIndex(this.adapter);
        FilterSelectAdapter filterSelectAdapter = this.adapter;
        Intrinsics.checkExpressionValueIsNotNull(num, "it");
        FilterSelectAdapter.setSelectedIndex(filterSelectAdapter, num.intValue());
        FilterSelectAdapter filterSelectAdapter2 = this.adapter;
        // The old row is refreshed whatever its index, including -2.
        filterSelectAdapter2.notifyItemChanged(FilterSelectAdapter.computeAdapterPosition(filterSelectAdapter2, previousIndex));
        // The new row is refreshed only when the stored index is not -2.
        if (FilterSelectAdapter.getSelectedIndex(this.adapter) != -2) {
            filterSelectAdapter2 = this.adapter;
            filterSelectAdapter2.notifyItemChanged(FilterSelectAdapter.computeAdapterPosition(filterSelectAdapter2, FilterSelectAdapter.getSelectedIndex(filterSelectAdapter2)));
        }
        // Any negative index, such as -1 or -2, resets the scroll to the first position with no
        // offset.
        if (FilterSelectAdapter.getSelectedIndex(this.adapter) < 0) {
            this.layoutManager.scrollToPositionWithOffset(0, 0);
            return;
        }
        // For example, if getWidth() returns 1080 and 50dp is 150 px, the offset is (1080 - 150) / 2 =
        // 465.
        LinearLayoutManager linearLayoutManager = this.layoutManager;
        filterSelectAdapter2 = this.adapter;
        // centers the selected 50dp item
        linearLayoutManager.scrollToPositionWithOffset(FilterSelectAdapter.computeAdapterPosition(filterSelectAdapter2, FilterSelectAdapter.getSelectedIndex(filterSelectAdapter2)), (this.layoutManager.getWidth() - DimensionUtils.dpToPx(50)) / 2);
    }

    ScrollPositionConsumer(FilterSelectAdapter filterSelectAdapter, LinearLayoutManager linearLayoutManager) {
        this.adapter = filterSelectAdapter;
        this.layoutManager = linearLayoutManager;
    }
}
