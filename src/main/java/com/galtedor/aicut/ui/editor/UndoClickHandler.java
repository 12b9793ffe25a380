/*
 * Click callback for undo, wrapped as a one-argument Kotlin function: invoke casts its argument to
 * View, logs an undo click under the editor's screen name and emits UndoIntent into the editor's
 * intent subject, returning Unit.
 */
package com.galtedor.aicut.ui.editor;

import android.view.View;
import com.galtedor.aicut.extensions.AnalyticsEvent;
import com.galtedor.aicut.extensions.AnalyticsTracker;
import com.galtedor.aicut.ui.editor.action.UndoIntent;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class UndoClickHandler extends Lambda implements Function1 {
    final EditorView editorView;

    UndoClickHandler(EditorView editorView) {
        super(1);
        this.editorView = editorView;
    }

    @Override
    public Object invoke(Object obj) {
        // An argument that is not a View throws ClassCastException here, before anything is
        // logged.
        onUndoClick((View) obj);
        return Unit.INSTANCE;
    }

    public final void onUndoClick(View view) {
        // A null view fails this check, so neither the event nor the intent is sent.
        Intrinsics.checkParameterIsNotNull(view, "it");
        // The analytics event is logged before UndoIntent is pushed through the editor's
        // intent subject.
        AnalyticsTracker.INSTANCE.logEvent(AnalyticsEvent.CLICK_UNDO, EditorView.getScreenName(this.editorView));
        EditorView.getIntentSubject(this.editorView).onNext(UndoIntent.INSTANCE);
    }
}
