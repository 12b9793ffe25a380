package com.galtedor.aicut.mvvm;

import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

public final class ViewExtensionsKt {
    public static final void setVisible(View view, boolean visible) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        // 0 and 8 are View.VISIBLE and View.GONE, so a hidden view takes no layout space.
        view.setVisibility(visible ? 0 : 8);
    }

    public static final void setHeight(View view, int height) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Height is in pixels; the view must already have layout params.
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }
}
