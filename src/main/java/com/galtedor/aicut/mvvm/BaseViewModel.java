/*
 * Android view model with a one-shot finish signal: finish emits true and then completes the
 * processor. Activities subscribe through getFinishEvents to close themselves.
 */
package com.galtedor.aicut.mvvm;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import io.reactivex.Flowable;

import io.reactivex.processors.PublishProcessor;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseViewModel extends AndroidViewModel {
    private final Flowable<Boolean> finishEvents;
    private final PublishProcessor<Boolean> finishSignal;

    public BaseViewModel(Application application) {
        super(application);
        Intrinsics.checkParameterIsNotNull(application, "application");
        PublishProcessor<Boolean> processor = PublishProcessor.create();
        Intrinsics.checkExpressionValueIsNotNull(processor, "PublishProcessor.create()");
        this.finishSignal = processor;
        // Exposed only as a Flowable, so callers of getFinishEvents get no onNext method.
        this.finishEvents = this.finishSignal;
    }

    protected final void finish() {
        // A PublishProcessor does not replay, so only current subscribers receive true. After
        // onComplete, later subscribers get only the completion, and later finish calls emit
        // nothing.
        this.finishSignal.onNext(true);
        this.finishSignal.onComplete();
    }

    public final Flowable<Boolean> getFinishEvents() {
        return this.finishEvents;
    }
}
