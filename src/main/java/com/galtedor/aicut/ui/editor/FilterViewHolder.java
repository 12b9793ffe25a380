/*
 * Fills one filter row from a Filter and its selection flags, and wires the row's click and
 * long-click callbacks. bind sets the name and its colour, the enabled star, and the icon. The
 * icon is decoded from a per-filter asset path, or taken from a built-in drawable for the "no
 * filter" entry. bind then shows or hides the selection cover, solid border, dotted border and
 * slider. The constructor looks up all child views once, so bind only sets properties on them.
 * bind must run again whenever the selection or segment type changes, because the listeners
 * capture the values from the latest call.
 */
package com.galtedor.aicut.ui.editor;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galtedor.aicut.R;
import com.galtedor.aicut.extensions.ViewExtensionsKt;
import com.galtedor.aicut.ui.editor.action.SegmentType;
import com.galtedor.aicut.ui.editor.filter.Filter;
import com.galtedor.aicut.ui.editor.filter.NoFilter;

import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public final class FilterViewHolder extends RecyclerView.ViewHolder {
    private final View view;
    private final ImageView icon;
    private final ImageView star;
    private final TextView nameText;
    private final ImageView coverSelected;
    private final ImageView border;
    private final ImageView borderDotted;
    private final ImageView slider;

    public final void bind(final Filter filterItem, final boolean selected, boolean partiallySelected, SegmentType segmentType, final Function3<? super Filter, ? super Boolean, ? super SegmentType, Unit> onClickAction, final Function2<? super Filter, ? super Boolean, Unit> onLongClickAction) {
        Intrinsics.checkParameterIsNotNull(filterItem, "filterItem");
        Intrinsics.checkParameterIsNotNull(segmentType, "segmentType");
        Intrinsics.checkParameterIsNotNull(onClickAction, "onClickAction");
        Intrinsics.checkParameterIsNotNull(onLongClickAction, "onLongClickAction");
        TextView nameText = this.nameText;
        Intrinsics.checkExpressionValueIsNotNull(nameText, "filterName");
        Context context = this.view.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "view.context");
        nameText.setText(filterItem.getDisplayName(context));
        boolean partialSelected;
        // Despite its name, this flag is true when the row is fully selected, or when it is
        // partially selected while the segment type is WHOLE. For example, selected false,
        // partiallySelected true and a non-WHOLE segment give false.
        if(!selected && (!partiallySelected || segmentType != SegmentType.WHOLE)) {
            partialSelected = false;
        } else {
            partialSelected = true;
        }

        // With WHOLE, a highlighted row uses gray3 and any other row uses gray1. With any other
        // segment, a highlighted row uses black2 and any other row stays gray3.
        int colorRes = R.color.gray3;
        int textColor;
        switch (segmentType) {
            case WHOLE:
                if (!partialSelected) {
                    colorRes = R.color.gray1;
                }
                break;
            default:
                if (partialSelected) {
                    colorRes = R.color.black2;
                }
                break;
        }

        textColor = ContextCompat.getColor(this.view.getContext(), colorRes);
        this.nameText.setTextColor(textColor);
        ImageView star = this.star;
        Intrinsics.checkExpressionValueIsNotNull(star, "filterStar");
        byte visibility;
        // 0 and 8 are View.VISIBLE and View.GONE; the star appears only for enabled filters.
        if(filterItem.isEnabled()) {
            visibility = 0;
        } else {
            visibility = 8;
        }

        star.setVisibility(visibility);
        boolean isNoFilter = filterItem instanceof NoFilter;
        String assetPath;
        if(isNoFilter) {
            assetPath = null;
        } else {
            // The asset path is built from the filter name, so a filter named "x" reads the asset
            // "l/i/x/i".
            assetPath = "l/i/" + filterItem.getName() + "/i";
        }

        if(assetPath != null) {
            Activity activity = ViewExtensionsKt.findActivity(this.view);
            AssetManager assets;
            InputStream stream;
            // When no Activity is found for the view, or it has no AssetManager, the stream stays
            // null and decoding goes ahead with it.
            if(activity != null && (assets = activity.getAssets()) != null) {
                try {
                    stream = assets.open(assetPath);
                } catch (IOException e) {
                    // The IOException is rethrown as is, so bind needs no throws clause. The
                    // helper's return type only lets this line be written as a throw.
                    throw rethrowUnchecked(e);
                }
            } else {
                stream = null;
            }

            Closeable it = stream;
            Throwable error = null;
            try {
                InputStream inputStream = (InputStream)it;
                this.icon.setImageDrawable(Drawable.createFromStream(inputStream, (String)null));
            } catch (Throwable e) {
                error = e;
                throw e;
            } finally {
                // Closes the stream once decoding ends, whether it succeeded or failed. The
                // decoding error is passed along so that a failure on close does not replace it. A
                // null stream is skipped.
                CloseableKt.closeFinally(it, error);
            }
        } else {
            ImageView icon = this.icon;
            int resId;
            // Built-in drawable ids for the "no filter" icon.
            switch (segmentType) {
                case WHOLE:
                    // The "w" drawables are used for WHOLE and the "b" drawables for other
                    // segments, each in a selected or a plain form.
                    resId = selected ? R.drawable.filter_none_w_selected : R.drawable.filter_none_w;
                    break;
                default:
                    resId = selected ? R.drawable.filter_none_b_selected : R.drawable.filter_none_b;
                    break;
            }
            icon.setImageResource(resId);
        }

        ImageView coverSelected = this.coverSelected;
        Intrinsics.checkExpressionValueIsNotNull(coverSelected, "filterIconCoverSelected");
        byte selectedVisibility;
        // The cover appears only over a selected real filter; the "no filter" entry never gets it.
        if(selected && !Intrinsics.areEqual(filterItem, NoFilter.INSTANCE)) {
            selectedVisibility = 0;
        } else {
            selectedVisibility = 8;
        }
        coverSelected.setVisibility(selectedVisibility);
        ImageView border = this.border;
        int resId;

        // The border image follows the segment type, and it is visible only when the row is fully
        // selected.
        switch (segmentType) {
            case WHOLE:
                resId = R.drawable.filter_display_border_w;
                break;
            default:
                resId = R.drawable.filter_display_border_b;
                break;
        }

        border.setImageResource(resId);
        border = this.border;
        if(selected) {
            selectedVisibility = 0;
        } else {
            selectedVisibility = 8;
        }

        border.setVisibility(selectedVisibility);
        ImageView borderDotted = this.borderDotted;
        Intrinsics.checkExpressionValueIsNotNull(borderDotted, "filterIconBorderDotted");
        // The dotted border marks a row that is partially but not fully selected, and only in
        // WHOLE mode.
        if(!selected && partiallySelected && segmentType == SegmentType.WHOLE) {
            visibility = 0;
        } else {
            visibility = 8;
        }

        borderDotted.setVisibility(visibility);
        ImageView slider = this.slider;
        Intrinsics.checkExpressionValueIsNotNull(slider, "filterIconSlider");
        // The slider appears only for a selected real filter, like the cover above.
        if(!selected || isNoFilter) {
            visibility = 8;
        } else {
            visibility = 0;
        }

        slider.setVisibility(visibility);
        // These listeners replace any set by an earlier bind. They capture this call's filter,
        // selected flag and segment type, so a tap reports the state as it was last bound.
        this.view.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            public final void onClick(View it) {
                onClickAction.invoke(filterItem, selected, segmentType);
            }
        }));
        this.view.setOnLongClickListener((View.OnLongClickListener)(new View.OnLongClickListener() {
            public final boolean onLongClick(View it) {
                onLongClickAction.invoke(filterItem, selected);
                // Returning true marks the long press as consumed, so the click listener does not
                // also fire for it.
                return true;
            }
        }));
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original checked exception propagates
        // unchanged and unwrapped.
        throw (T) thrown;
    }

    public FilterViewHolder(View view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.view = view;
        this.icon = (ImageView)this.view.findViewById(R.id.filter_display_icon);
        this.star = (ImageView)this.view.findViewById(R.id.filter_display_star);
        this.nameText = (TextView)this.view.findViewById(R.id.filter_display_name);
        this.coverSelected = (ImageView)this.view.findViewById(R.id.filter_display_iconcoverselected);
        this.border = (ImageView)this.view.findViewById(R.id.filter_display_iconborder);
        this.borderDotted = (ImageView)this.view.findViewById(R.id.filter_display_iconborderdotted);
        this.slider = (ImageView)this.view.findViewById(R.id.filter_display_iconslider);
    }
}
