/*
 * Dismisses the bottom slide toast on tap. Any running toast animator is stripped of its listeners
 * and cancelled, the view's reference to it is cleared, and the toast text view is hidden at once.
 */
package com.galtedor.aicut.ui.editor;

import android.animation.Animator;
import android.view.View;
import android.widget.TextView;
import com.galtedor.aicut.IdResources;
import kotlin.jvm.internal.Intrinsics;

final class ToastDismissListener implements View.OnClickListener {
    final /* synthetic */ int backgroundColor;
    final /* synthetic */ String message;
    final /* synthetic */ EditorView view;
    final /* synthetic */ int textColor;

    @Override
    public final void onClick(View view) {
        Animator toastAnimator = EditorView.getToastAnimator(this.view);
        if (toastAnimator != null) {
            // Listeners are removed first because Animator.cancel() calls onAnimationCancel and
            // onAnimationEnd on attached listeners. Once removed, none of them run.
            toastAnimator.removeAllListeners();
        }
        toastAnimator = EditorView.getToastAnimator(this.view);
        if (toastAnimator != null) {
            toastAnimator.cancel();
        }
        EditorView.setToastAnimator(this.view, null);
        TextView textView = (TextView) this.view.findCachedView(IdResources.bottom_slide_toast);
        Intrinsics.checkExpressionValueIsNotNull(textView, "bottom_slide_toast");
        textView.setVisibility(View.GONE);
    }

    ToastDismissListener(EditorView editorView, int backgroundColor, int textColor, String str) {
        this.view = editorView;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.message = str;
    }
}
