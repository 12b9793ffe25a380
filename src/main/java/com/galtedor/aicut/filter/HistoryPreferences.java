package com.galtedor.aicut.filter;

import android.content.Context;
import android.content.SharedPreferences;

import h.e.a.Function0;
import h.e.b.Intrinsics;
import h.e.b.k_2;
import h.e.b.m_2;

/**
 * Records whether storage-permission approval and denial were logged, in HISTORY_SHARED_PREF.
 * Renaming a key loses values that were already stored.
 */
public final class HistoryPreferences {
    static final h.h.g_2[] delegatedProperties;

    public static final Context getContext(HistoryPreferences preferences) {
        return preferences.context;
    }

    /**
     * Reads the stored value, not the approvedLogged field. Returns false when the key was never
     * written.
     */
    public final boolean isStorageApproved() {
        SharedPreferences sharedPref = this.getSharedPref();
        boolean approved = sharedPref.getBoolean("STORAGE_PERMISSION_APPROVED_LOGGED", false);
        return approved;
    }

    public final boolean isStorageDenied() {
        SharedPreferences sharedPref = this.getSharedPref();
        boolean denied = sharedPref.getBoolean("STORAGE_PERMISSION_DENIED_LOGGED", false);
        return denied;
    }

    /**
     * apply() updates the in-memory prefs at once and writes to disk in the background, so the
     * next read already sees value.
     */
    public final void setStorageDenied(boolean value) {
        SharedPreferences.Editor editor = this.getSharedPref().edit();
        editor.putBoolean("STORAGE_PERMISSION_DENIED_LOGGED", value);
        editor.apply();
        this.deniedLogged = value;
    }

    public final void setStorageApproved(boolean value) {
        SharedPreferences.Editor editor = this.getSharedPref().edit();
        editor.putBoolean("STORAGE_PERMISSION_APPROVED_LOGGED", value);
        editor.apply();
        this.approvedLogged = value;
    }

    /**
     * Every read and write in this class goes through this one handle.
     */
    private final SharedPreferences getSharedPref() {
        h.f_2 lazy = this.sharedPrefLazy;
        h.h.g_2 property = delegatedProperties[0];
        return (SharedPreferences)lazy.getValue();
    }

    /**
     * Only keeps context. The prefs file is opened later through HistoryPrefsProvider, not here.
     */
    public HistoryPreferences(Context context) {
        super();
        Intrinsics.b(context, "context");
        this.context = context;
        Function0 provider = (Function0)(new HistoryPrefsProvider(HistoryPreferences.this));
        this.sharedPrefLazy = h.g_2.a(provider);
    }

    private final h.f_2 sharedPrefLazy;
    private boolean approvedLogged;
    private boolean deniedLogged;
    private final Context context;

    static
    {
        k_2 reference = new k_2(m_2.a(HistoryPreferences.class), "sharedPref", "getSharedPref()Landroid/content/SharedPreferences;");
        delegatedProperties = new h.h.g_2[]{(h.h.g_2)m_2.a(reference)};
    }
}
