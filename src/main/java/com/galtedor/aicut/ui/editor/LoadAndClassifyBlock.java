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
 * Reads the current image on the calling thread, then queues ClassifyBufferBlock on the computation
 * scheduler.
 */
final class LoadAndClassifyBlock extends Lambda<Unit> implements Function0<Unit> {
    final EditorView owner;

    LoadAndClassifyBlock(EditorView owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Unit invoke() {
        loadBuffer();
        return Unit.INSTANCE;
    }

    public final void loadBuffer() {
        BufferImage bufferImage;
        try {
            bufferImage = this.owner.getGlImageObserver().getResizedBuffer();
        } catch (Exception e) {
            throw sneakyThrow(e);
        }
        if (bufferImage == null) {
            // A null read fails with IOException, raised unchecked through sneakyThrow because
            // invoke() cannot declare it.
            throw sneakyThrow(new IOException("No Buffer Read"));
        }

        // Must be stored before scheduling, because ClassifyBufferBlock reads it back from the
        // editor and throws "No Buffer Set" if it is missing.
        EditorView.setBufferImage(this.owner, bufferImage);

        // Hand the buffer over for classifying on the computation scheduler
        DelayedScheduler scheduler = DelayedScheduler.instance;
        Scheduler computation = Schedulers.computation();
        Intrinsics.checkExpressionValueIsNotNull(computation, "Schedulers.computation()");

        scheduler.scheduleOn(computation, new ClassifyBufferBlock(this));
    }

    // Rethrows a checked exception without declaring it, as Kotlin does
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
