/*
 * Holds the Application given at construction and supplies it as the graph's Context; a null app
 * throws at once.
 */
package com.galtedor.aicut.di;

import android.app.Application;
import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class AppModule  {
    private final Application app;

    public final Context provideContext() {
        return this.app;
    }

    public AppModule( Application app) {
        Intrinsics.checkParameterIsNotNull(app, "app");
        this.app = app;
    }
}
