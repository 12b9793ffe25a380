package com.galtedor.aicut.glimage;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Each call to invoke() creates a new single-thread executor, so a shared GL thread needs one call
 * whose result is kept. INSTANCE holds no state.
 */
final class SingleThreadExecutorHolder extends Lambda<ExecutorService> implements Function0<ExecutorService> {
    public static final SingleThreadExecutorHolder INSTANCE;

    @Override
    public final ExecutorService invoke() {
        return Executors.newSingleThreadExecutor();
    }

    SingleThreadExecutorHolder() {
        super(0);
    }

    static {
        INSTANCE = new SingleThreadExecutorHolder();
    }
}
