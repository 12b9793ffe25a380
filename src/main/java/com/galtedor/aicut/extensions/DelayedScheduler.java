/*
 * Singleton helpers that run a Kotlin callback later through RxJava Completables, each wrapped in
 * ActionRunnable. scheduleAfter waits on a timer and then runs the callback on the Android main
 * thread. scheduleOn runs it as soon as the given Scheduler can. Both return the Disposable, and
 * disposing it before the callback runs cancels the callback.
 */
package com.galtedor.aicut.extensions;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;

public final class DelayedScheduler {
    public static final DelayedScheduler instance = new DelayedScheduler();

    private DelayedScheduler() {}

    public final Disposable scheduleAfter(long delay, TimeUnit unit, Function0<kotlin.Unit> action) {
        Intrinsics.checkParameterIsNotNull(unit, "unit");
        Intrinsics.checkParameterIsNotNull(action, "action");
        // Completable.timer fires on the computation scheduler by default, and observeOn moves the
        // callback onto the main thread. An exception from the callback goes to
        // RxJavaPlugins.onError, since no error handler is passed.
        Disposable disposable = Completable.timer(delay, unit).observeOn(AndroidSchedulers.mainThread()).subscribe((Action)new ActionRunnable(action));
        Intrinsics.checkExpressionValueIsNotNull(disposable, "Completable.timer(delay,…       .subscribe(action)");
        return disposable;
    }

    public final Disposable scheduleOn(Scheduler scheduler, Function0<kotlin.Unit> action) {
        Intrinsics.checkParameterIsNotNull(scheduler, "scheduler");
        Intrinsics.checkParameterIsNotNull(action, "action");
        // complete() finishes at once, so observeOn serves only to move the callback onto the
        // given scheduler.
        Disposable disposable = Completable.complete().observeOn(scheduler).subscribe((Action)new ActionRunnable(action));
        Intrinsics.checkExpressionValueIsNotNull(disposable, "Completable.complete().o…eduler).subscribe(action)");
        return disposable;
    }
}
