/*
 * Creates a new SettingsPreferences over the given Context on every call; a null context throws
 * before construction.
 */
package com.galtedor.aicut.di;

import android.content.Context;

import com.galtedor.aicut.filter.SettingsPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsModule  {
   public final SettingsPreferences provideSettingsPreferences( Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return new SettingsPreferences(context);
    }
}
