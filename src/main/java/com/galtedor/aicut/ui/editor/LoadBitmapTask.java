/*
 * Background step of the preview flow started by ShowDetectingHandler. It renders the filtered
 * image through the editor's GL image observer on the thread it runs on, then schedules a
 * PreviewClickHandler that carries the bitmap onto the main thread. ShowDetectingHandler queues it
 * on the io scheduler.
 */
package com.galtedor.aicut.ui.editor;

import android.graphics.Bitmap;

import com.galtedor.aicut.extensions.DelayedScheduler;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class LoadBitmapTask extends Lambda implements Function0 {
    final ShowDetectingHandler handler;

    LoadBitmapTask(ShowDetectingHandler showDetectingHandler) {
        super(0);
        this.handler = showDetectingHandler;
    }

    @Override
    public Object invoke() {
        loadBitmap();
        return Unit.INSTANCE;
    }

    public final void loadBitmap() {
        Bitmap bitmap = this.handler.editorView.getGlImageObserver().renderFilteredImage();
        DelayedScheduler delayedScheduler = DelayedScheduler.instance;
        Scheduler mainThread = AndroidSchedulers.mainThread();
        Intrinsics.checkExpressionValueIsNotNull(mainThread, "AndroidSchedulers.mainThread()");
        delayedScheduler.scheduleOn(mainThread, (Function0) new PreviewClickHandler(this, bitmap));
    }
}
