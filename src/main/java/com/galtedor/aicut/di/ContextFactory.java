/*
 * Factory for the graph's Context: each get asks the AppModule again and throws
 * NullPointerException with the given message if it returns null.
 */
package com.galtedor.aicut.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
    private final AppModule module;

    @Override
    public Context get() {
       Context context = this.module.provideContext();
       Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable @Provides method");
       return context;
    }

    /**
     * DaggerAppComponent wraps this in DoubleCheck, so in that graph provideContext runs once.
     */
    public static ContextFactory create(AppModule module) {
        return new ContextFactory(module);
    }

    public ContextFactory( AppModule module) {
        this.module = module;
    }
}
