package com.galtedor.aicut.utils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import io.reactivex.Flowable;
import io.reactivex.processors.PublishProcessor;

import kotlin.Unit;

/**
 * Lifecycle observer whose flowable emits once the owner is destroyed, to end streams with it.
 */
public final class DestroyObserver implements LifecycleObserver {
    private final PublishProcessor<Unit> destroyProcessor = PublishProcessor.create();

    public final Flowable<Unit> getFlowable() {
        return this.destroyProcessor;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        this.destroyProcessor.onNext(Unit.INSTANCE);
    }
}
