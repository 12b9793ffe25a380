package com.galtedor.aicut.ui.editor;

import android.view.View;

import com.galtedor.aicut.extensions.AnalyticsEvent;
import com.galtedor.aicut.extensions.AnalyticsTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class CloseClickHandler extends Lambda implements Function1 {
    final EditorView editorView;

    CloseClickHandler(EditorView editorView) {
        super(1);
        this.editorView = editorView;
    }

    @Override
    public Object invoke(Object obj) {
        onClose((View) obj);
        return Unit.INSTANCE;
    }

    public final void onClose(View view) {
        Intrinsics.checkParameterIsNotNull(view, "it");
        // The close click is logged first, then handed to handleBack. This handler has no
        // busy or edge cover check of its own.
        AnalyticsTracker.INSTANCE.logEvent(AnalyticsEvent.CLICK_CLOSE, EditorView.getScreenName(this.editorView));
        this.editorView.handleBack();
    }
}
