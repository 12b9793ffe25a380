/*
 * Click callback for redo, wrapped as a one-argument Kotlin function: it logs a redo click under
 * the editor's screen name, then emits RedoIntent into the editor's intent subject and returns
 * Unit.
 */
package com.galtedor.aicut.ui.editor;

import android.view.View;
import com.galtedor.aicut.extensions.AnalyticsEvent;
import com.galtedor.aicut.extensions.AnalyticsTracker;
import com.galtedor.aicut.ui.editor.action.RedoIntent;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class RedoClickHandler extends Lambda implements Function1 {
    final EditorView editorView;

    RedoClickHandler(EditorView editorView) {
        super(1);
        this.editorView = editorView;
    }

    @Override
    public Object invoke(Object obj) {
        onRedoClick((View) obj);
        return Unit.INSTANCE;
    }

    public final void onRedoClick(View view) {
        Intrinsics.checkParameterIsNotNull(view, "it");
        AnalyticsTracker.INSTANCE.logEvent(AnalyticsEvent.CLICK_REDO, EditorView.getScreenName(this.editorView));
        // RedoIntent is a singleton, so every click emits the same object.
        EditorView.getIntentSubject(this.editorView).onNext(RedoIntent.INSTANCE);
    }
}
