/*
 * NestedScrollView that never passes focus requests on to its descendants.
 */
package com.galtedor.aicut.customviews;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NonFocusingNestedScrollView extends NestedScrollView {
    @Override
    protected boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect) {
        return true;
    }

    public NonFocusingNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    public NonFocusingNestedScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, (DefaultConstructorMarker)null);
    }

    public NonFocusingNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Bit 2 of mask replaces attrs with null and bit 4 replaces defStyleAttr with 0. The
        // two-argument constructor passes 4, so it keeps attrs and uses style 0.
        this(context, (mask & 2) != 0 ? (AttributeSet)null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
