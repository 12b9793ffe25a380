package com.galtedor.aicut.filter;

import android.content.SharedPreferences;

import h.e.a.Function0;
import h.e.b.i_2;

/**
 * Opens HISTORY_SHARED_PREF in private mode, reading the context through owner.
 */
final class HistoryPrefsProvider extends i_2<SharedPreferences> implements Function0<SharedPreferences> {
    HistoryPrefsProvider(HistoryPreferences owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final SharedPreferences invoke() {
        return HistoryPreferences.getContext(HistoryPrefsProvider.this.owner).getSharedPreferences("HISTORY_SHARED_PREF", 0);
    }

    final HistoryPreferences owner;
}
