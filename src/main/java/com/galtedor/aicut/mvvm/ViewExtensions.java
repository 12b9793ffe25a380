/*
 * Static helpers that show or hide a view and change its layout height.
 */
package com.galtedor.aicut.mvvm;

import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

public final class ViewExtensions {
    public static final void setVisible(View view, boolean visible) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        // A hidden view is GONE, so it takes no layout space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static final void setHeight(View view, int height) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        // The view must already have layout params. Passing them back through setLayoutParams
        // requests a new layout, which changing the field alone would not do.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }
}
