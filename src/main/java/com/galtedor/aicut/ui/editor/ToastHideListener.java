/*
 * Animator listener that hides the bottom slide toast when its animation ends.
 */
package com.galtedor.aicut.ui.editor;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.TextView;
import com.galtedor.aicut.IdResources;
import kotlin.jvm.internal.Intrinsics;

public final class ToastHideListener extends AnimatorListenerAdapter {
    final /* synthetic */ EditorView view;

    @Override
    public void onAnimationEnd(Animator animator) {
        // onAnimationEnd also runs after cancel(), so a cancelled animation hides the toast too,
        // unless listeners were removed first, as ToastDismissListener does before cancelling.
        super.onAnimationEnd(animator);
        TextView textView = (TextView) this.view.findCachedView(IdResources.bottom_slide_toast);
        Intrinsics.checkExpressionValueIsNotNull(textView, "bottom_slide_toast");
        textView.setVisibility(View.GONE);
    }

    public ToastHideListener(EditorView editorView) {
        this.view = editorView;
    }
}
