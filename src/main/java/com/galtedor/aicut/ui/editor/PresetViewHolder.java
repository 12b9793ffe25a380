/*
 * View holder for one preset row. The constructor looks up the name, icon, selected cover, border
 * and slider views once. bind then sets the text color, name, icon, border drawable and the
 * visibility of the overlay views from the item, its selected flag and the segment type. It
 * finishes with a click listener that carries the same item and flag.
 */
package com.galtedor.aicut.ui.editor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galtedor.aicut.R;
import com.galtedor.aicut.ui.editor.filter.NamedPresetItem;
import com.galtedor.aicut.ui.editor.filter.OriginalFilter;
import com.galtedor.aicut.ui.editor.filter.PresetItem;
import com.galtedor.aicut.ui.editor.action.SegmentType;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class PresetViewHolder extends EditorViewHolder {
    private final View itemView;
    private final ImageView presetBorderView;
    private final ImageView presetIconView;
    private final TextView presetNameView;
    private final ImageView presetSelectedCover;
    private final ImageView presetSliderView;

    /**
     * The views are found once here, so bind, which runs on every rebind, does no lookups.
     */
    public PresetViewHolder(View view) {
        super(view, null);
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.itemView = view;
        TextView textView = (TextView) getItemView().findViewById(R.id.preset_name);
        this.presetNameView = textView;
        ImageView imageView = (ImageView) getItemView().findViewById(R.id.preset_icon);
        this.presetIconView = imageView;
        ImageView imageView2 = (ImageView) getItemView().findViewById(R.id.preset_iconcoverselected);
        this.presetSelectedCover = imageView2;
        ImageView imageView3 = (ImageView) getItemView().findViewById(R.id.preset_iconborder);
        this.presetBorderView = imageView3;
        ImageView imageView4 = (ImageView) getItemView().findViewById(R.id.preset_iconslider);
        this.presetSliderView = imageView4;
    }

    protected View getItemView() {
        return this.itemView;
    }

    public final void bind(PresetItem presetItem, boolean selected, SegmentType segmentType, Function2<? super PresetItem, ? super Boolean, Unit> onClickAction) {
        Intrinsics.checkParameterIsNotNull(presetItem, "presetItem");
        Intrinsics.checkParameterIsNotNull(segmentType, "segmentType");
        Intrinsics.checkParameterIsNotNull(onClickAction, "onClickAction");
        // Text color by segment type: WHOLE gives gray3 when selected and gray1 otherwise; any
        // other type gives black2 when selected and gray3 otherwise.
        int i = R.color.gray3;
        switch (segmentType) {
            case WHOLE:
                if (!selected) {
                    i = R.color.gray1;
                }
                break;
            default:
                if (selected) {
                    i = R.color.black2;
                }
                break;
        }
        int color = ContextCompat.getColor(getItemView().getContext(), i);
        this.presetNameView.setTextColor(color);
        // The name comes from a string resource id held by the item.
        this.presetNameView.setText(presetItem.getNameResId());
        ImageView imageView = this.presetIconView;
        int iconResId;
        // OriginalFilter uses a fixed icon pair chosen by the selected flag; a NamedPresetItem
        // supplies its own icon; any other PresetItem type throws NoWhenBranchMatchedException.
        if (Intrinsics.areEqual(presetItem, OriginalFilter.INSTANCE)) {
            iconResId = selected ? R.drawable.filter_none_w_selected : R.drawable.filter_none_w;
        } else {
            if (!(presetItem instanceof NamedPresetItem)) {
                throw new NoWhenBranchMatchedException();
            }
            iconResId = ((NamedPresetItem) presetItem).getIconResId();
        }
        imageView.setImageResource(iconResId);
        ImageView imageView2 = this.presetBorderView;
        // filter_display_border_w is used for WHOLE and filter_display_border_b for every other
        // segment type.
        switch (segmentType) {
            case WHOLE:
                imageView2.setImageResource(R.drawable.filter_display_border_w);
                break;
            default:
                imageView2.setImageResource(R.drawable.filter_display_border_b);
                break;
        }
        // The border shows only on the selected row.
        imageView2.setVisibility(selected ? View.VISIBLE : View.GONE);
        ImageView imageView3 = this.presetSelectedCover;
        Intrinsics.checkExpressionValueIsNotNull(imageView3, "presetSelectedCover");
        // The cover and the slider show only for a selected preset that is not OriginalFilter, so
        // the original row never shows them.
        imageView3.setVisibility((!selected || (presetItem instanceof OriginalFilter)) ? View.GONE : View.VISIBLE);
        ImageView imageView4 = this.presetSliderView;
        Intrinsics.checkExpressionValueIsNotNull(imageView4, "presetIconSlider");
        imageView4.setVisibility((!selected || (presetItem instanceof OriginalFilter)) ? View.GONE : View.VISIBLE);
        // A new listener is set on every bind, so a click always reports the item and selected
        // flag of the latest bind.
        getItemView().setOnClickListener(new PresetClickListener(onClickAction, presetItem, selected));
    }
}
