/*
 * Stores two flags in the private SharedPreferences file "HISTORY_SHARED_PREF": whether storage
 * permission approval and denial have been logged. HistoryPrefsProvider creates the
 * SharedPreferences object lazily on first use, and it is reused afterwards. Getters read straight
 * from SharedPreferences, and setters write with apply and also copy the value into instance
 * fields.
 */
package com.galtedor.aicut.filter;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public final class HistoryPreferences {
    /**
     * KProperty for the delegated sharedPref property, built once in the static block.
     * getSharedPref reads entry 0.
     */
    static final kotlin.reflect.KProperty[] delegatedProperties;

    /**
     * Static accessor for the private context field, used by HistoryPrefsProvider to open the
     * preferences file.
     */
    public static final Context getContext(HistoryPreferences preferences) {
        return preferences.context;
    }

    public final boolean isStorageApproved() {
        SharedPreferences sharedPref = this.getSharedPref();
        // Returns false when the key has never been written.
        boolean approved = sharedPref.getBoolean("STORAGE_PERMISSION_APPROVED_LOGGED", false);
        return approved;
    }

    public final boolean isStorageDenied() {
        SharedPreferences sharedPref = this.getSharedPref();
        boolean denied = sharedPref.getBoolean("STORAGE_PERMISSION_DENIED_LOGGED", false);
        return denied;
    }

    public final void setStorageDenied(boolean value) {
        SharedPreferences.Editor editor = this.getSharedPref().edit();
        editor.putBoolean("STORAGE_PERMISSION_DENIED_LOGGED", value);
        // apply updates the in-memory preferences at once and writes to disk asynchronously, so a
        // later read in this process sees the new value.
        editor.apply();
        this.deniedLogged = value;
    }

    public final void setStorageApproved(boolean value) {
        SharedPreferences.Editor editor = this.getSharedPref().edit();
        editor.putBoolean("STORAGE_PERMISSION_APPROVED_LOGGED", value);
        editor.apply();
        this.approvedLogged = value;
    }

    private final SharedPreferences getSharedPref() {
        kotlin.Lazy lazy = this.sharedPrefLazy;
        kotlin.reflect.KProperty property = delegatedProperties[0];
        // lazy() initializes under synchronization by default, so concurrent first calls still
        // create the preferences object only once.
        return (SharedPreferences)lazy.getValue();
    }

    public HistoryPreferences(Context context) {
        super();
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
        // context is assigned before the provider is built, and the provider reads it only when
        // the lazy is first evaluated.
        Function0 provider = (Function0)(new HistoryPrefsProvider(HistoryPreferences.this));
        this.sharedPrefLazy = kotlin.LazyKt.lazy(provider);
    }

    private final kotlin.Lazy sharedPrefLazy;
    /**
     * These fields hold the last values set through this instance. isStorageApproved and
     * isStorageDenied read the preferences, not these fields.
     */
    private boolean approvedLogged;
    private boolean deniedLogged;
    private final Context context;

    static
    {
        PropertyReference1Impl reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(HistoryPreferences.class), "sharedPref", "getSharedPref()Landroid/content/SharedPreferences;");
        delegatedProperties = new kotlin.reflect.KProperty[]{(kotlin.reflect.KProperty)Reflection.property1(reference)};
    }
}
