/*
 * On each licence emission, starts the Google Play services open-source licences menu activity
 * from the settings activity through startActivityInNewTask, passing the screen as a Kotlin class
 * reference.
 */
package com.galtedor.aicut.ui.settings;

import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;
import com.galtedor.aicut.extensions.ContextExtensionsKt;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Reflection;

final class OssLicenseObserver<T> implements Consumer<Boolean> {
    final SettingsActivity activity;

    @Override
    public final void accept(Boolean bool) {
        ContextExtensionsKt.startActivityInNewTask(this.activity, Reflection.getOrCreateKotlinClass(OssLicensesMenuActivity.class));
    }

    OssLicenseObserver(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }
}
