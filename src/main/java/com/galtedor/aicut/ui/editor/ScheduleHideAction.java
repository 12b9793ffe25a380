/*
 * First link of the edge-cover hide chain. When invoked, it hands a new DelayedHideEdgeCoverAction
 * to the DebouncedAction's postDebounced; that action refers back to this object to reach the
 * view.
 */
package com.galtedor.aicut.ui.editor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ScheduleHideAction extends Lambda implements Function0 {
    final /* synthetic */ EditorView view;
    final /* synthetic */ DebouncedAction action;

    @Override
    public Object invoke() {
        postHideEdgeCover();
        return Unit.INSTANCE;
    }

    public final void postHideEdgeCover() {
        this.action.postDebounced(new DelayedHideEdgeCoverAction(this));
    }

    ScheduleHideAction(EditorView editorView, DebouncedAction debouncedAction) {
        super(0);
        this.view = editorView;
        this.action = debouncedAction;
    }
}
