/*
 * Shows a horizontal list of filters with a leading "no filter" entry and keeps its selection
 * state in step with four streams. The constructor subscribes to streams for the filter list, the
 * selected index, the partially selected indices and the segment type. Each subscription passes
 * this adapter to a consumer object. Those consumers reach the state through the static accessors.
 * Binding reads that state and hands each row to a FilterViewHolder, together with the click
 * callbacks. Filter indices run from -1 for the "no filter" entry upward, and adapter positions
 * are those indices plus one.
 */
package com.galtedor.aicut.ui.editor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtedor.aicut.R;
import com.galtedor.aicut.ui.editor.action.SegmentType;
import com.galtedor.aicut.ui.editor.filter.Filter;
import com.galtedor.aicut.ui.editor.filter.NoFilter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class FilterSelectAdapter extends RecyclerView.Adapter<FilterViewHolder> {

    /**
     * Called with the tapped filter, whether it was selected when bound, and the segment type at
     * bind time.
     */
    private final Function3<Filter, Boolean, SegmentType, Unit> onItemClickAction;

    /**
     * Given to every real filter row; the "no filter" row gets NoOpSelectionAction instead.
     */
    private final Function2<Filter, Boolean, Unit> onItemLongClickAction;

    private List<? extends Filter> filters;

    /**
     * Filter index of the fully selected entry; -1 means the "no filter" entry.
     */
    private int selectedIndex;

    /**
     * Filter indices, including -1, that are drawn as partially selected.
     */
    private List<Integer> partialSelectedIndexes;

    private SegmentType segmentType;

    private final io.reactivex.disposables.CompositeDisposable disposables;

    // Adapter position 0 is the "no filter" entry (index -1); real filters follow it.
    private final int toAdapterPosition(int i) {
        // For example, filter index 2 maps to adapter position 3, and -1 maps to position 0.
        if (i != -1) {
            return i + 1;
        } else {
            return 0;
        }
    }

    public final io.reactivex.disposables.CompositeDisposable getDisposables() {
        return disposables;
    }

    public static final void setFilters(FilterSelectAdapter adapter, List filters) {
        adapter.filters = filters;
    }

    public static final int getSelectedIndex(FilterSelectAdapter adapter) {
        return adapter.selectedIndex;
    }

    public static final void setSelectedIndex(FilterSelectAdapter adapter, int selectedIndex) {
        adapter.selectedIndex = selectedIndex;
    }

    public static final List<Integer> getPartialSelectedIndices(FilterSelectAdapter adapter) {
        return adapter.partialSelectedIndexes;
    }

    public static final void setPartialSelectedIndices(FilterSelectAdapter adapter, List partialSelectedIndexes) {
        adapter.partialSelectedIndexes = partialSelectedIndexes;
    }

    public static final void setSegmentType(FilterSelectAdapter adapter, SegmentType segmentType) {
        adapter.segmentType = segmentType;
    }

    @Override
    public int getItemCount() {
        // An empty list shows nothing, not even the "no filter" entry; otherwise there is one
        // extra row, so 3 filters give 4 rows.
        return this.filters.isEmpty() ? 0 : this.filters.size() + 1;
    }

    @Override
    public void onBindViewHolder(FilterViewHolder binder, int item) {
        Intrinsics.checkParameterIsNotNull(binder, "binder");
        // Position 0 is the "no filter" row; any other position p shows filters.get(p - 1), so
        // position 2 shows index 1.
        if (item != 0) {
            int position = item - 1;
            Filter filterItem = (Filter)this.filters.get(position);
            binder.bind(filterItem, this.selectedIndex == position, this.partialSelectedIndexes.contains(position), this.segmentType, (Function3)this.onItemClickAction, this.onItemLongClickAction);
        } else {
            // Both selection tests compare against -1, the index used for the "no filter" entry.
            binder.bind((Filter)NoFilter.INSTANCE, this.selectedIndex == -1, this.partialSelectedIndexes.contains(-1), this.segmentType, (Function3)this.onItemClickAction, (Function2)NoOpSelectionAction.INSTANCE);
        }

    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_select_item, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(layoutView, "layoutView");
        return new FilterViewHolder(layoutView);
    }

    public FilterSelectAdapter(LinearLayoutManager layoutManager, io.reactivex.Observable<List<Filter>> filtersObservable, io.reactivex.Observable<Integer> selectedIndexObservable, io.reactivex.Observable<List<Integer>> partialSelectedIndicesObservable, io.reactivex.Observable<SegmentType> segmentTypeObservable, Function3<? super Filter, ? super Boolean, ? super SegmentType, Unit> onClickAction, Function2<? super Filter, ? super Boolean, Unit> onLongClickAction) {
        super();
        Intrinsics.checkParameterIsNotNull(layoutManager, "layoutManager");
        Intrinsics.checkParameterIsNotNull(filtersObservable, "filtersObservable");
        Intrinsics.checkParameterIsNotNull(selectedIndexObservable, "selectedIndexObservable");
        Intrinsics.checkParameterIsNotNull(partialSelectedIndicesObservable, "partialSelectedIndicesObservable");
        Intrinsics.checkParameterIsNotNull(segmentTypeObservable, "segmentTypeObservable");
        Intrinsics.checkParameterIsNotNull(onClickAction, "onClickAction");
        Intrinsics.checkParameterIsNotNull(onLongClickAction, "onLongClickAction");
        this.onItemClickAction = (Function3)onClickAction;
        this.onItemLongClickAction = (Function2)onLongClickAction;
        // Defaults until the streams emit: no filters, the "no filter" entry selected and listed
        // as partially selected, and the WHOLE segment.
        this.filters = kotlin.collections.CollectionsKt.emptyList();
        this.selectedIndex = -1;
        this.partialSelectedIndexes = kotlin.collections.CollectionsKt.listOf(-1);
        this.segmentType = SegmentType.WHOLE;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        // distinctUntilChanged drops repeated values, and observeOn delivers every update on the
        // main thread, where the adapter state is read during binding. Only the selected-index
        // consumer also receives the layout manager. Disposing these subscriptions is left to
        // whoever holds getDisposables().
        this.disposables.addAll(filtersObservable.distinctUntilChanged().observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer)(new FilterListConsumer(this))),
                selectedIndexObservable.distinctUntilChanged().observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer)(new ScrollPositionConsumer(this, layoutManager))),
                partialSelectedIndicesObservable.distinctUntilChanged().observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer)(new SelectedIndexesConsumer(this))),
                segmentTypeObservable.distinctUntilChanged().observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer)(new FilterSegmentTypeConsumer(this))));
    }

    /**
     * Static access to the private index-to-position mapping, following the same -1 rule.
     */
    public static final int computeAdapterPosition(FilterSelectAdapter adapter, int i) {
        return adapter.toAdapterPosition(i);
    }
}
