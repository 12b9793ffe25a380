package com.galtedor.aicut.extensions;

import f.b.Completable;
import f.b.Scheduler;
import f.b.a.b.AndroidSchedulers;
import f.b.b.Disposable;
import f.b.d.Action;

import h.e.a.Function0;
import h.e.b.Intrinsics;

import java.util.concurrent.TimeUnit;

public final class DelayedScheduler {
    public static final DelayedScheduler instance = new DelayedScheduler();

    private DelayedScheduler() {}

    /**
     * Runs action on the Android main thread after the delay. Disposing the result before then
     * cancels the call.
     */
    public final Disposable scheduleAfter(long delay, TimeUnit unit, Function0<h.s> action) {
        Intrinsics.b(unit, "unit");
        Intrinsics.b(action, "action");
        Disposable disposable = Completable.timer(delay, unit).observeOn(AndroidSchedulers.mainThread()).subscribe((Action)new ActionRunnable(action));
        Intrinsics.a(disposable, "Completable.timer(delay,…       .subscribe(action)");
        return disposable;
    }

    /**
     * Runs action once on the given scheduler with no delay. Disposing the result before it runs
     * cancels it.
     */
    public final Disposable scheduleOn(Scheduler scheduler, Function0<h.s> action) {
        Intrinsics.b(scheduler, "scheduler");
        Intrinsics.b(action, "action");
        Disposable disposable = Completable.complete().observeOn(scheduler).subscribe((Action)new ActionRunnable(action));
        Intrinsics.a(disposable, "Completable.complete().o…eduler).subscribe(action)");
        return disposable;
    }
}
