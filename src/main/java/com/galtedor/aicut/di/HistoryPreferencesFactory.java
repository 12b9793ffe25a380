/*
 * Asks HistoryModule for a HistoryPreferences, passing the Context from its provider, and rejects
 * a null result with NullPointerException. On its own, each get builds a new instance;
 * DaggerAppComponent wraps it in DoubleCheck so that only one is kept.
 */
package com.galtedor.aicut.di;

import android.content.Context;

import com.galtedor.aicut.filter.HistoryPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HistoryPreferencesFactory implements Factory<HistoryPreferences> {
    private final HistoryModule module;
    private final Provider<Context> context;

    @Override
    public HistoryPreferences get() {
        HistoryPreferences view = module.provideHistoryPreferences(this.context.get());
        Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
        return view;
    }

    public static HistoryPreferencesFactory create(HistoryModule module,  Provider<Context> context) {
        return new HistoryPreferencesFactory(module, context);
    }

    public HistoryPreferencesFactory( HistoryModule module,  Provider<Context> context) {
        this.module = module;
        this.context = context;
    }
}
