/*
 * RecyclerView adapter for a list of presets: a spacer row at position 0, an original-filter row
 * at position 1, then the preset items. Three Rx streams feed it through DataUpdateConsumer,
 * ScrollToSelectedConsumer and SegmentTypeConsumer. These write the items, the selected index and
 * the segment type through the static accessors and then trigger rebinds. onBindViewHolder reads
 * that shared state to bind each row, and each row's click is forwarded to onClickAction with the
 * item and whether it was selected.
 */
package com.galtedor.aicut.ui.editor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtedor.aicut.R;
import com.galtedor.aicut.ui.editor.filter.NamedPresetItem;
import com.galtedor.aicut.ui.editor.filter.OriginalFilter;
import com.galtedor.aicut.ui.editor.filter.PresetItem;
import com.galtedor.aicut.ui.editor.action.SegmentType;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class PresetAdapter extends RecyclerView.Adapter<EditorViewHolder> {
    private final io.reactivex.disposables.CompositeDisposable disposables;
    /**
     * Replaced wholesale on each data emission; it starts empty, so before the first emission only
     * the header rows exist.
     */
    private List<NamedPresetItem> items;
    private final LinearLayoutManager layoutManager;
    private final Function2<PresetItem, Boolean, Unit> onClickAction;
    /**
     * Index into items of the selected preset, or -1 when no item matched, in which case the
     * original-filter row binds as selected.
     */
    private int selectedIndex;
    /**
     * Starts as WHOLE and drives the colors and border drawable of every preset row.
     */
    private SegmentType segmentType;

    public PresetAdapter(LinearLayoutManager linearLayoutManager, io.reactivex.Observable<List<NamedPresetItem>> dataObservable, io.reactivex.Observable<PresetItem> selectedDataObservable, io.reactivex.Observable<SegmentType> segmentTypeObservable, Function2<? super PresetItem, ? super Boolean, Unit> onClickAction) {
        Intrinsics.checkParameterIsNotNull(linearLayoutManager, "layoutManager");
        Intrinsics.checkParameterIsNotNull(dataObservable, "dataObservable");
        Intrinsics.checkParameterIsNotNull(selectedDataObservable, "selectedDataObservable");
        Intrinsics.checkParameterIsNotNull(segmentTypeObservable, "segmentTypeObservable");
        Intrinsics.checkParameterIsNotNull(onClickAction, "onClickAction");
        this.layoutManager = linearLayoutManager;
        this.onClickAction = (Function2<PresetItem, Boolean, Unit>) onClickAction;
        this.items = CollectionsKt.emptyList();
        this.selectedIndex = -1;
        this.segmentType = SegmentType.WHOLE;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        // distinctUntilChanged drops an emission equal to the previous one, and observeOn moves
        // delivery to the main thread, where the adapter's notify calls must run. The
        // subscriptions stay in disposables until the owner disposes them.
        this.disposables.addAll(dataObservable.distinctUntilChanged().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new DataUpdateConsumer(this)), selectedDataObservable.distinctUntilChanged().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ScrollToSelectedConsumer(this)), segmentTypeObservable.distinctUntilChanged().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new SegmentTypeConsumer(this)));
    }

    /**
     * Turns an item index into an adapter position; index -1 maps to the position just before the
     * first item.
     */
    private final int withHeaderOffset(int i) {
        return i + EditorDefaults.getDefaultValue();
    }

    /**
     * Nothing in this class disposes these, so the owner has to dispose them to end the three
     * subscriptions.
     */
    public final io.reactivex.disposables.CompositeDisposable getDisposables() {
        return this.disposables;
    }

    @Override
    public int getItemCount() {
        // The header count from EditorDefaults plus one row per item.
        return EditorDefaults.getDefaultValue() + this.items.size();
    }

    @Override
    public int getItemViewType(int i) {
        // Position 0 is the spacer of type 0; every other position, the original-filter row
        // included, uses type 1.
        return i != 0 ? 1 : 0;
    }

    @Override
    public EditorViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // attachToRoot is false because RecyclerView attaches the view itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(i != 0 ? R.layout.preset_select_item : R.layout.main_firstspace_item, viewGroup, false);
        if (i != 0) {
            Intrinsics.checkExpressionValueIsNotNull(inflate, "layoutView");
            return new PresetViewHolder(inflate);
        }
        Intrinsics.checkExpressionValueIsNotNull(inflate, "layoutView");
        return new ViewOnlyHolder(inflate);
    }

    @Override
    public void onBindViewHolder(EditorViewHolder editorViewHolder, int i) {
        Intrinsics.checkParameterIsNotNull(editorViewHolder, "binder");
        // Switches on position rather than view type; the casts hold only because type 0 is given
        // to position 0 alone.
        switch (i) {
            case 0:
                ((ViewOnlyHolder) editorViewHolder).release();
                return;
            case 1:
                ((PresetViewHolder) editorViewHolder).bind(OriginalFilter.INSTANCE, this.selectedIndex == -1, this.segmentType, this.onClickAction);
                return;
            default:
                // Item index for this row. For example, with selectedIndex 3 only the row at
                // adapterPositionOf(3) binds as selected.
                int defaultValue = i - EditorDefaults.getDefaultValue();
                ((PresetViewHolder) editorViewHolder).bind(this.items.get(defaultValue), this.selectedIndex == defaultValue, this.segmentType, this.onClickAction);
                return;
        }
    }

    /**
     * Static accessors through which the consumer classes read and write this adapter's private
     * state.
     */
    public static final int adapterPositionOf(PresetAdapter presetAdapter, int i) {
        return presetAdapter.withHeaderOffset(i);
    }

    public static final LinearLayoutManager getLayoutManager(PresetAdapter presetAdapter) {
        return presetAdapter.layoutManager;
    }

    public static final int getSelectedIndex(PresetAdapter presetAdapter) {
        return presetAdapter.selectedIndex;
    }

    public static final List getItems(PresetAdapter presetAdapter) {
        return presetAdapter.items;
    }

    public static final void setSelectedIndex(PresetAdapter presetAdapter, int selectedIndex) {
        presetAdapter.selectedIndex = selectedIndex;
    }

    public static final void setItems(PresetAdapter presetAdapter, List items) {
        presetAdapter.items = items;
    }

    public static final void setSegmentType(PresetAdapter presetAdapter, SegmentType segmentType) {
        presetAdapter.segmentType = segmentType;
    }
}
