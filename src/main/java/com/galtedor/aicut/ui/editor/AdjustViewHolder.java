/*
 * Holds one adjust row. It finds the icon and name views once at construction and rewrites them on
 * each bind call. WHOLE segments show the target's whole-image icon and any other type shows its
 * regular icon; the label and the click listener are the same in both cases.
 */
package com.galtedor.aicut.ui.editor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtedor.aicut.R;
import com.galtedor.aicut.ui.editor.action.AdjustTarget;
import com.galtedor.aicut.ui.editor.action.SegmentType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AdjustViewHolder extends RecyclerView.ViewHolder {
    private final View view;
    private final ImageView iconView;
    private final TextView nameView;

    public AdjustViewHolder(View view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.view = view;
        // The lookups are done once here, so bind does not search the view tree each time a
        // recycled row is rebound.
        this.iconView = (ImageView) this.view.findViewById(R.id.adjust_display_icon);
        this.nameView = (TextView) this.view.findViewById(R.id.adjust_display_name);
    }

    public final void bind(AdjustTarget adjustTarget, SegmentType segmentType, Function1<? super AdjustTarget, Unit> onClickAction) {
        Intrinsics.checkParameterIsNotNull(adjustTarget, "adjustTarget");
        Intrinsics.checkParameterIsNotNull(segmentType, "segmentType");
        Intrinsics.checkParameterIsNotNull(onClickAction, "onClickAction");
        ImageView imageView = this.iconView;
        switch (segmentType) {
            case WHOLE:
                imageView.setImageResource(adjustTarget.getWholeIcon());
                this.nameView.setText(adjustTarget.getLabel());
                // A new AdjustClickListener replaces the old one on every bind, so a recycled row
                // reports the target it currently shows rather than the one it showed before.
                this.view.setOnClickListener(new AdjustClickListener(onClickAction, adjustTarget));
                return;
            default:
                imageView.setImageResource(adjustTarget.getIcon());
                this.nameView.setText(adjustTarget.getLabel());
                this.view.setOnClickListener(new AdjustClickListener(onClickAction, adjustTarget));
                return;
        }
    }
}
