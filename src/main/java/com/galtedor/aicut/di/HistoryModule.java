/*
 * Creates a new HistoryPreferences over the given Context on every call; a null context throws
 * before construction.
 */
package com.galtedor.aicut.di;

import android.content.Context;

import com.galtedor.aicut.filter.HistoryPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryModule  {
    public final HistoryPreferences provideHistoryPreferences(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return new HistoryPreferences(context);
    }
}
