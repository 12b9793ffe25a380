/*
 * A no-argument callback that re-renders the editor with the state it currently holds, returning
 * Unit.
 */
package com.galtedor.aicut.ui.editor;

import com.galtedor.aicut.ui.editor.action.ViewState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RetryRenderAction extends Lambda implements Function0 {
    final EditorView editorView;

    RetryRenderAction(EditorView editorView) {
        super(0);
        this.editorView = editorView;
    }

    @Override
    public Object invoke() {
        renderCurrentState();
        return Unit.INSTANCE;
    }

    public final void renderCurrentState() {
        ViewState currentViewState = this.editorView.getCurrentState();
        // When the editor has no current state, the call does nothing.
        if (currentViewState != null) {
            this.editorView.render(currentViewState);
        }
    }
}
