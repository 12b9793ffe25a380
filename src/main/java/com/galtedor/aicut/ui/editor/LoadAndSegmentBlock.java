package com.galtedor.aicut.ui.editor;

import com.galtedor.aicut.customtypes.BufferImage;
import com.galtedor.aicut.extensions.DelayedScheduler;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Reads the current image on the calling thread, then hands extraction to the computation
 * scheduler.
 */
final class LoadAndSegmentBlock extends Lambda<Unit> implements Function0<Unit> {
    final EditorView editor;

    LoadAndSegmentBlock(EditorView editor) {
        super(0);
        this.editor = editor;
    }

    @Override
    public Unit invoke() {
        loadBuffer();
        return Unit.INSTANCE;
    }

    public final void loadBuffer() {
        // A null read fails with IOException, raised unchecked through sneakyThrow because
        // invoke() cannot declare it.
        BufferImage bufferImage;
        try {
            bufferImage = this.editor.getGlImageObserver().getResizedBuffer();
        } catch (Exception e) {
            throw sneakyThrow(e);
        }
        if (bufferImage == null) {
            throw sneakyThrow(new IOException("No Buffer Read"));
        }

        // Must be stored before scheduling, because SegmentBufferBlock reads it back from the
        // editor and throws "No Buffer Set" if it is missing.
        EditorView.setBufferImage(this.editor, bufferImage);

        // Hand the buffer over to the extractor on the computation scheduler
        DelayedScheduler scheduler = DelayedScheduler.instance;
        Scheduler computation = Schedulers.computation();
        Intrinsics.checkExpressionValueIsNotNull(computation, "Schedulers.computation()");

        scheduler.scheduleOn(computation, new SegmentBufferBlock(this));
    }

    // Rethrows a checked exception without declaring it, as Kotlin does
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
