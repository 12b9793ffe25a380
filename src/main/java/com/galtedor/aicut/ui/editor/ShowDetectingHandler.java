/*
 * Starts the preview flow on a click. It makes the detecting cover visible, then queues
 * LoadBitmapTask on the io scheduler through DelayedScheduler. That task renders the image and
 * queues PreviewClickHandler back onto the main thread. None of these three steps hides the cover
 * again.
 */
package com.galtedor.aicut.ui.editor;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galtedor.aicut.IdResources;
import com.galtedor.aicut.extensions.DelayedScheduler;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ShowDetectingHandler extends Lambda implements Function1 {
    /**
     * Read directly by LoadBitmapTask and PreviewClickHandler to reach the editor.
     */
    final EditorView editorView;

    ShowDetectingHandler(EditorView editorView) {
        super(1);
        this.editorView = editorView;
    }

    @Override
    public Object invoke(Object obj) {
        showDetecting((View) obj);
        return Unit.INSTANCE;
    }

    public final void showDetecting(View view) {
        Intrinsics.checkParameterIsNotNull(view, "it");
        ConstraintLayout constraintLayout = (ConstraintLayout) this.editorView.findCachedView(IdResources.detecting_cover);
        Intrinsics.checkExpressionValueIsNotNull(constraintLayout, "detecting_cover");
        // The cover is shown on the calling thread before the bitmap work is
        // queued on the io scheduler, so it is visible before the read starts.
        constraintLayout.setVisibility(View.VISIBLE);
        DelayedScheduler delayedScheduler = DelayedScheduler.instance;
        Scheduler io = Schedulers.io();
        Intrinsics.checkExpressionValueIsNotNull(io, "Schedulers.io()");
        delayedScheduler.scheduleOn(io, (Function0) new LoadBitmapTask(this));
    }
}
