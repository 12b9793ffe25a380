package com.galtedor.aicut.mvvm;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import f.b.Flowable;

import f.b.h.PublishProcessor;

import h.e.b.Intrinsics;

/**
 * View model that can ask its activity to close through finish events.
 */
public abstract class BaseViewModel extends AndroidViewModel {
    private final Flowable<Boolean> finishEvents;
    private final PublishProcessor<Boolean> finishSignal;

    public BaseViewModel(Application application) {
        super(application);
        Intrinsics.b(application, "application");
        PublishProcessor<Boolean> processor = PublishProcessor.b();
        Intrinsics.a(processor, "PublishProcessor.create()");
        this.finishSignal = processor;
        // Exposed as a Flowable so callers can subscribe but not emit.
        this.finishEvents = this.finishSignal;
    }

    /**
     * Sends true to subscribers of getFinishEvents; BaseMvvmActivity finishes on that value.
     */
    protected final void finish() {
        this.finishSignal.a(true);
        this.finishSignal.c();
    }

    public final Flowable<Boolean> getFinishEvents() {
        return this.finishEvents;
    }
}
