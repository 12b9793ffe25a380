/*
 * Handles touches on the editor view: a press applies the editor's filter defaults and a release
 * or cancel reapplies the filters of the current image-edit state, notifying the GL image observer
 * after each change. A touching flag kept on EditorView is set on press and cleared on release or
 * cancel, so a new press arriving while it is still set is ignored. Every path returns false, so
 * the event is never consumed and other listeners still receive it.
 */
package com.galtedor.aicut.ui.editor;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import com.galtedor.aicut.extensions.AnalyticsEvent;
import com.galtedor.aicut.extensions.AnalyticsTracker;
import com.galtedor.aicut.ui.editor.action.ImageEditViewState;
import com.galtedor.aicut.ui.editor.action.ViewState;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

final class EditorTouchListener implements View.OnTouchListener {
    final EditorView editorView;

    EditorTouchListener(EditorView editorView) {
        this.editorView = editorView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Context context;
        // The context comes from the editor's root view; with no root view the context stays null
        // and the event is passed on untouched.
        View rootView = this.editorView.getRootView();
        if (rootView != null) {
            View v = rootView;
            context = v.getContext();
        } else {
            context = null;
        }
        if (context != null) {
            Intrinsics.checkExpressionValueIsNotNull(motionEvent, "event");
            switch (motionEvent.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // A press while the flag is still set returns at once, with no defaults
                    // applied, nothing logged and no observer call.
                    if (EditorView.isTouching(this.editorView)) {
                        return false;
                    }
                    EditorView.setTouching(this.editorView, true);
                    Timber.d("Action Down");
                    this.editorView.applyFilterDefaults(context);
                    AnalyticsTracker.INSTANCE.logEvent(AnalyticsEvent.CLICK_COMP, EditorView.getScreenName(this.editorView));
                    this.editorView.getGlImageObserver().onFrameAvailable(null);
                    return false;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Finger lifted or gesture cancelled: restore the edited state
                    EditorView.setTouching(this.editorView, false);
                    Timber.d("Action Up");
                    ViewState currentViewState = this.editorView.getCurrentState();
                    // Any state that is not an ImageEditViewState becomes null here, so the
                    // release then hits the break below without applying filters or notifying the
                    // observer.
                    ViewState viewState = currentViewState instanceof ImageEditViewState ? currentViewState : null;
                    if (viewState != null) {
                        this.editorView.applyFilterState(context, (ImageEditViewState) viewState);
                        this.editorView.getGlImageObserver().onFrameAvailable(null);
                        return false;
                    }
                    break;
                default:
                    // Other actions, such as moves, leave the filters as they are and only notify
                    // the observer.
                    this.editorView.getGlImageObserver().onFrameAvailable(null);
                    break;
            }
        }
        return false;
    }
}
