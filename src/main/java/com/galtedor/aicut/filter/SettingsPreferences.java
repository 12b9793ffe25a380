/*
 * Persists one boolean setting, under the key ISMAINIMAGESON_SHARED_PREF_KEY, in the private
 * SharedPreferences file "SETTINGS_SHARED_PREF". The preferences object comes from a lazy backed
 * by SettingsPrefsProvider and is created on the first read or write. isMainImagesOn reads the
 * stored value, which defaults to false, and setMainImagesOn writes it with apply and keeps a copy
 * in a field.
 */
package com.galtedor.aicut.filter;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public final class SettingsPreferences {
    static final kotlin.reflect.KProperty[] delegatedProperties;

    /**
     * Static accessor for the private context field, used by SettingsPrefsProvider to open the
     * preferences file.
     */
    public static final Context getContext(SettingsPreferences preferences) {
        return preferences.context;
    }

    public final boolean isMainImagesOn() {
        SharedPreferences sharedPref = this.getSharedPref();
        boolean mainImagesOn = sharedPref.getBoolean("ISMAINIMAGESON_SHARED_PREF_KEY", false);
        return mainImagesOn;
    }

    public final void setMainImagesOn(boolean value) {
        SharedPreferences.Editor editor = this.getSharedPref().edit();
        editor.putBoolean("ISMAINIMAGESON_SHARED_PREF_KEY", value);
        // apply updates memory at once and writes to disk asynchronously, so isMainImagesOn sees
        // the new value right away.
        editor.apply();
        this.mainImagesOn = value;
    }

    private final SharedPreferences getSharedPref() {
        kotlin.Lazy lazy = this.sharedPrefLazy;
        kotlin.reflect.KProperty property = delegatedProperties[0];
        // lazy() initializes under synchronization by default, so the preferences object is
        // created once even with concurrent first calls.
        return (SharedPreferences)lazy.getValue();
    }

    public SettingsPreferences(Context context) {
        super();
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
        // context is assigned first, so it is set whenever the provider runs.
        Function0 provider = (Function0)(new SettingsPrefsProvider(SettingsPreferences.this));
        this.sharedPrefLazy = kotlin.LazyKt.lazy(provider);
    }

    private final kotlin.Lazy sharedPrefLazy;
    /**
     * Holds the last value set through this instance. isMainImagesOn reads the preferences, not
     * this field.
     */
    private boolean mainImagesOn;
    private final Context context;

    static
    {
        PropertyReference1Impl reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SettingsPreferences.class), "sharedPref", "getSharedPref()Landroid/content/SharedPreferences;");
        delegatedProperties = new kotlin.reflect.KProperty[]{(kotlin.reflect.KProperty)Reflection.property1(reference)};
    }
}
