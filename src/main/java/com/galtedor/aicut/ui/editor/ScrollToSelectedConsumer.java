/*
 * Reacts to a newly selected preset on the main thread. It finds the preset's index in the
 * adapter's items by unique name and stores it as the selected index. It then rebinds the
 * previously and newly selected rows and scrolls the list to the selection.
 */
package com.galtedor.aicut.ui.editor;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.galtedor.aicut.extensions.DimensionUtils;
import com.galtedor.aicut.ui.editor.filter.NamedPresetItem;
import com.galtedor.aicut.ui.editor.filter.PresetItem;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

final class ScrollToSelectedConsumer<T> implements io.reactivex.functions.Consumer<PresetItem> {
    final PresetAdapter adapter;

    ScrollToSelectedConsumer(PresetAdapter presetAdapter) {
        this.adapter = presetAdapter;
    }

    @Override
    public final void accept(PresetItem presetItem) {
        // Read before the search so that the old row can be rebound without its highlight.
        int selectedIndex = PresetAdapter.getSelectedIndex(this.adapter);
        PresetAdapter presetAdapter = this.adapter;
        Iterator it = PresetAdapter.getItems(presetAdapter).iterator();
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                i = -1;
                break;
            } else if (Intrinsics.areEqual(((NamedPresetItem) it.next()).getUniqueName(), presetItem.getUniqueName())) {
                break;
            } else {
                i++;
            }
        }
        PresetAdapter.setSelectedIndex(presetAdapter, i);
        // Both rows must be rebound because each PresetViewHolder fixes its look and click flag at
        // bind time.
        this.adapter.notifyItemChanged(PresetAdapter.adapterPositionOf(this.adapter, selectedIndex));
        this.adapter.notifyItemChanged(PresetAdapter.adapterPositionOf(this.adapter, PresetAdapter.getSelectedIndex(this.adapter)));
        // The offset (width - 60dp) / 2 centres a 60dp-wide row: if dpToPx(60) is 180 on a
        // 1080px-wide list, the row starts 450px in.
        LinearLayoutManager linearLayoutManager = PresetAdapter.getLayoutManager(this.adapter);
        if (PresetAdapter.getSelectedIndex(this.adapter) < 0) {
            // When no preset is selected, the list scrolls back to the very start.
            linearLayoutManager.scrollToPositionWithOffset(0, 0);
        } else {
            // Center the selected item in the list.
            linearLayoutManager.scrollToPositionWithOffset(PresetAdapter.adapterPositionOf(this.adapter, PresetAdapter.getSelectedIndex(this.adapter)), (linearLayoutManager.getWidth() - DimensionUtils.dpToPx(60)) / 2);
        }
    }
}
