package com.galtedor.aicut.di;

import android.content.Context;

import com.galtedor.aicut.filter.SettingsPreferences;

import h.e.b.Intrinsics;

public final class ServiceModule  {
   /**
    * Builds a new SettingsPreferences from the given context on every call.
    */
   public final SettingsPreferences provideService( Context context) {
        Intrinsics.b(context, "context");
        return new SettingsPreferences(context);
    }
}
