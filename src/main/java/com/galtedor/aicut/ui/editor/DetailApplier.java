package com.galtedor.aicut.ui.editor;

import com.galtedor.aicut.ui.editor.action.ViewState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DetailApplier extends Lambda implements Function0 {
    final EditorView editorView;

    DetailApplier(EditorView editorView) {
        super(0);
        this.editorView = editorView;
    }

    @Override
    public Object invoke() {
        applyPendingDetail();
        return Unit.INSTANCE;
    }

    /**
     * Re-renders the last known view state. When no state exists yet, the call does nothing rather
     * than render null.
     */
    public final void applyPendingDetail() {
        ViewState currentViewState = this.editorView.getCurrentState();
        if (currentViewState != null) {
            this.editorView.render(currentViewState);
        }
    }
}
