/*
 * Function0 that opens the "HISTORY_SHARED_PREF" SharedPreferences for its HistoryPreferences
 * owner. The owner wraps it in a lazy, so invoke runs at most once per owner.
 */
package com.galtedor.aicut.filter;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class HistoryPrefsProvider extends Lambda<SharedPreferences> implements Function0<SharedPreferences> {
    HistoryPrefsProvider(HistoryPreferences owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final SharedPreferences invoke() {
        // Mode 0 is Context.MODE_PRIVATE.
        return HistoryPreferences.getContext(HistoryPrefsProvider.this.owner).getSharedPreferences("HISTORY_SHARED_PREF", 0);
    }

    final HistoryPreferences owner;
}
