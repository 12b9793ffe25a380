/*
 * ImageView that implements Checkable by adding one extra state to its drawable state while
 * checked, so state-dependent drawables can follow it. setChecked and toggle both go through
 * setCheckedState, which refreshes the drawable state only when the value changes.
 * onCreateDrawableState then merges in the extra state, and drawableStateChanged invalidates the
 * view so it redraws.
 */
package com.galtedor.aicut.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CheckableImageView extends AppCompatImageView implements Checkable {
    private boolean checked;
    /**
     * The single state merged into the drawable state while checked.
     */
    private final int[] checkedStateSet = new int[]{16842912};

    public static final int[] mergeStates(int[] baseState, int[] additionalState) {
        return ImageView.mergeDrawableStates(baseState, additionalState);
    }

    private final void setCheckedState(boolean value) {
        boolean old = this.checked;
        if (value != old) {
            this.checked = value;
            this.refreshDrawableState();
        }

    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        this.invalidate();
    }

    @Override
    public boolean isChecked() {
        return this.checked;
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is requested so mergeDrawableStates has room to write the checked state
        // into this array in place.
        int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (this.isChecked()) {
            mergeStates(drawableState, this.checkedStateSet);
        }

        Intrinsics.checkExpressionValueIsNotNull(drawableState, "drawableState");
        return drawableState;
    }

    @Override
    public void setChecked(boolean checked) {
        this.setCheckedState(checked);
    }

    @Override
    public void toggle() {
        this.setCheckedState(!this.checked);
    }

    public CheckableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    public CheckableImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, (DefaultConstructorMarker)null);
    }

    public CheckableImageView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Bit 2 of mask replaces attrs with null and bit 4 replaces defStyleAttr with 0. The
        // two-argument constructor passes 4, so it keeps attrs and uses style 0.
        this(context, (mask & 2) != 0 ? (AttributeSet)null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
