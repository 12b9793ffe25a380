/*
 * Main-thread final step of the preview flow. Given the bitmap rendered by LoadBitmapTask, it logs
 * a preview click with the object label of the current ImageEditViewState. It then emits a
 * SaveImageIntent with that same label and the bitmap. If the state is no longer an
 * ImageEditViewState when this runs, nothing is logged or sent.
 */
package com.galtedor.aicut.ui.editor;

import android.graphics.Bitmap;

import com.galtedor.aicut.extensions.AnalyticsEvent;
import com.galtedor.aicut.extensions.AnalyticsTracker;
import com.galtedor.aicut.extensions.ParamKey;
import com.galtedor.aicut.ui.editor.action.SaveImageIntent;
import com.galtedor.aicut.ui.editor.action.ImageEditViewState;
import com.galtedor.aicut.ui.editor.action.ViewState;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PreviewClickHandler extends Lambda implements Function0 {
    final LoadBitmapTask task;
    /**
     * Rendered by LoadBitmapTask before this handler was scheduled, and handed unchanged to the
     * SaveImageIntent.
     */
    final Bitmap croppedBitmap;

    PreviewClickHandler(LoadBitmapTask loadBitmapTask, Bitmap bitmap) {
        super(0);
        this.task = loadBitmapTask;
        this.croppedBitmap = bitmap;
    }

    @Override
    public Object invoke() {
        sendPreviewClick();
        return Unit.INSTANCE;
    }

    public final void sendPreviewClick() {
        // The EditorView is reached through LoadBitmapTask and ShowDetectingHandler.
        ViewState currentState = this.task.handler.editorView.getCurrentState();
        if (!(currentState instanceof ImageEditViewState)) {
            currentState = null;
        }
        ImageEditViewState imageEditViewState = (ImageEditViewState) currentState;
        if (imageEditViewState != null) {
            AnalyticsTracker.INSTANCE.logEvent(AnalyticsEvent.CLICK_PREVIEW, EditorView.getScreenName(this.task.handler.editorView), new Pair(ParamKey.OBJECT_LABEL, imageEditViewState.getObjectLabel()));
            EditorView.getIntentSubject(this.task.handler.editorView).onNext(new SaveImageIntent(imageEditViewState.getObjectLabel(), this.croppedBitmap));
        }
    }
}
