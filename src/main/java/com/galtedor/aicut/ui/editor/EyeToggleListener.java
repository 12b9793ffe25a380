/*
 * Handles a tap on the eye control. It cancels the editor view's edge-cover subscription. When the
 * editor is in an image-edit state, it logs the overlay setting the tap turns on or off and sends
 * an intent that flips overlay visibility. invoke casts the tapped view and forwards it to
 * onClick.
 */
package com.galtedor.aicut.ui.editor;

import android.view.View;

import com.galtedor.aicut.extensions.AnalyticsEvent;
import com.galtedor.aicut.extensions.AnalyticsTracker;
import com.galtedor.aicut.extensions.ParamKey;
import com.galtedor.aicut.ui.editor.action.ImageEditViewState;
import com.galtedor.aicut.ui.editor.action.ToggleTagVisibilityIntent;
import com.galtedor.aicut.ui.editor.action.ViewState;

import io.reactivex.disposables.Disposable;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class EyeToggleListener extends Lambda implements Function1 {
    final EditorView editorView;

    @Override
    public Object invoke(Object view) {
        onClick((View) view);
        return Unit.INSTANCE;
    }

    // Toggles the visibility of the result overlay and logs the new state
    public final void onClick(View it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        Disposable subscription = EditorView.getEdgeCoverDisposable(this.editorView);
        if(subscription != null) {
            subscription.dispose();
        }

        ViewState state = this.editorView.getCurrentState();
        // Any state other than ImageEditViewState becomes null, so the tap then only disposes the
        // subscription.
        ImageEditViewState orDefault = state instanceof ImageEditViewState ? (ImageEditViewState)state : null;
        if(orDefault != null) {
            // The logged value is the state after the tap. If the overlay is hidden now, the log
            // says "on".
            AnalyticsTracker.INSTANCE.logEvent(AnalyticsEvent.CLICK_EYE, EditorView.getScreenName(this.editorView), new Pair(ParamKey.TOGGLE_RESULT, !orDefault.isAllOverlayShown() ? "on" : "off"));
            // Both the log and the intent use the same state read once, so they always agree.
            EditorView.getIntentSubject(this.editorView).onNext(new ToggleTagVisibilityIntent(!orDefault.isAllOverlayShown()));
        }

    }

    // eye toggle listener를 정의해준다.
    EyeToggleListener(EditorView editorView) {
        // An arity of 1 matches invoke, which takes the single tapped view.
        super(1);
        this.editorView = editorView;
    }
}
