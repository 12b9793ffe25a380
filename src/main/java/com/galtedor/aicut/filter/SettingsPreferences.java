package com.galtedor.aicut.filter;

import android.content.Context;
import android.content.SharedPreferences;

import h.e.a.Function0;
import h.e.b.Intrinsics;
import h.e.b.k_2;
import h.e.b.m_2;

/**
 * Holds the main-images toggle in SETTINGS_SHARED_PREF under ISMAINIMAGESON_SHARED_PREF_KEY.
 */
public final class SettingsPreferences {
    static final h.h.g_2[] delegatedProperties;

    public static final Context getContext(SettingsPreferences preferences) {
        return preferences.context;
    }

    /**
     * Returns false when the key was never written.
     */
    public final boolean isMainImagesOn() {
        SharedPreferences sharedPref = this.getSharedPref();
        boolean mainImagesOn = sharedPref.getBoolean("ISMAINIMAGESON_SHARED_PREF_KEY", false);
        return mainImagesOn;
    }

    /**
     * apply() updates the in-memory prefs at once and writes to disk in the background.
     */
    public final void setMainImagesOn(boolean value) {
        SharedPreferences.Editor editor = this.getSharedPref().edit();
        editor.putBoolean("ISMAINIMAGESON_SHARED_PREF_KEY", value);
        editor.apply();
        this.mainImagesOn = value;
    }

    private final SharedPreferences getSharedPref() {
        h.f_2 lazy = this.sharedPrefLazy;
        h.h.g_2 property = delegatedProperties[0];
        return (SharedPreferences)lazy.getValue();
    }

    /**
     * The prefs file is opened later through SettingsPrefsProvider, not here.
     */
    public SettingsPreferences(Context context) {
        super();
        Intrinsics.b(context, "context");
        this.context = context;
        Function0 provider = (Function0)(new SettingsPrefsProvider(SettingsPreferences.this));
        this.sharedPrefLazy = h.g_2.a(provider);
    }

    private final h.f_2 sharedPrefLazy;
    private boolean mainImagesOn;
    private final Context context;

    static
    {
        k_2 reference = new k_2(m_2.a(SettingsPreferences.class), "sharedPref", "getSharedPref()Landroid/content/SharedPreferences;");
        delegatedProperties = new h.h.g_2[]{(h.h.g_2)m_2.a(reference)};
    }
}
