/*
 * Click listener that forwards the clicked view to a wrapped one-argument function. While
 * EditorView reports its controls locked, the click is dropped, not queued.
 */
package com.galtedor.aicut.ui.editor;

import android.view.View;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class GuardedClickListener implements View.OnClickListener {
    final /* synthetic */ Function1 listener;
    final /* synthetic */ EditorView view;

    public final void onGuardedClick(View view) {
        // The lock is checked at click time, so locking later also affects listeners already
        // attached.
        if (!EditorView.isControlsLocked(this.view)) {
            Function1 function1 = this.listener;
            Intrinsics.checkExpressionValueIsNotNull(view, "it");
            function1.invoke(view);
        }
    }

    @Override
    public void onClick(View view) {
        onGuardedClick(view);
    }

    GuardedClickListener(EditorView editorView, Function1 function1) {
        this.view = editorView;
        this.listener = function1;
    }
}
