/*
 * Asks SettingsModule for a SettingsPreferences, passing the Context from its provider, and
 * rejects a null result with NullPointerException. Each get builds a new instance;
 * DaggerAppComponent wraps it in DoubleCheck so that one instance is shared.
 */
package com.galtedor.aicut.di;

import android.content.Context;

import com.galtedor.aicut.filter.SettingsPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsPreferencesFactory implements Factory<SettingsPreferences> {
    private final SettingsModule module;
    private final Provider<Context> context;

    @Override
    public SettingsPreferences get() {
        // Under DaggerAppComponent, context.get() returns the application, the same object each
        // time.
        SettingsPreferences service = module.provideSettingsPreferences(this.context.get());
        Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }

    public static SettingsPreferencesFactory create(SettingsModule module,  Provider<Context> context) {
        return new SettingsPreferencesFactory(module, context);
    }

    public SettingsPreferencesFactory( SettingsModule module,  Provider<Context> context) {
        this.module = module;
        this.context = context;
    }
}
