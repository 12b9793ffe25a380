/*
 * Supplies a RecyclerView with one row per AdjustTarget value, each bound by AdjustViewHolder with
 * its icon, label and click callback. The constructor subscribes to a stream of SegmentType
 * values. Each distinct value reaches SegmentChangeConsumer on the main thread, which stores it
 * through setSegmentType and calls notifyDataSetChanged, so every row rebinds with the icon set
 * for that type. Until the stream emits, rows bind as WHOLE.
 */
package com.galtedor.aicut.ui.editor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galtedor.aicut.R;
import com.galtedor.aicut.ui.editor.action.AdjustTarget;
import com.galtedor.aicut.ui.editor.action.SegmentType;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AdjustAdapter extends RecyclerView.Adapter<AdjustViewHolder> {
    /**
     * Rows follow enum declaration order; both the item count and the position lookup in
     * onBindViewHolder read this array.
     */
    private final AdjustTarget[] adjustTargets;
    private final Function1<AdjustTarget, Unit> onClickAction;
    private SegmentType segmentType;

    public AdjustAdapter(Observable<SegmentType> segmentTypeObservable, Function1<? super AdjustTarget, Unit> onClickAction) {
        Intrinsics.checkParameterIsNotNull(segmentTypeObservable, "segmentTypeObservable");
        Intrinsics.checkParameterIsNotNull(onClickAction, "onClickAction");
        this.onClickAction = (Function1<AdjustTarget, Unit>) onClickAction;
        this.adjustTargets = AdjustTarget.values();
        this.segmentType = SegmentType.WHOLE;
        // distinctUntilChanged stops a repeated type from rebinding every row again. observeOn
        // moves delivery to the main thread because the consumer changes adapter state and
        // notifies the RecyclerView.
        segmentTypeObservable.distinctUntilChanged().observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer) new SegmentChangeConsumer(this));
    }

    /**
     * Static setter that gives SegmentChangeConsumer access to the private segmentType field.
     */
    public static final void setSegmentType(AdjustAdapter adjustAdapter, SegmentType segmentType) {
        adjustAdapter.segmentType = segmentType;
    }

    @Override
    public int getItemCount() {
        return this.adjustTargets.length;
    }

    @Override
    public void onBindViewHolder(AdjustViewHolder binder, int i) {
        Intrinsics.checkParameterIsNotNull(binder, "binder");
        binder.bind(this.adjustTargets[i], this.segmentType, this.onClickAction);
    }

    @Override
    public AdjustViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.adjust_display_item, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "imageAdjustDisplayView");
        return new AdjustViewHolder(inflate);
    }
}
