/*
 * The ViewModelCreator that SettingsActivity passes to its base class; each create call rejects a
 * null application and returns a new SettingsComponentImpl.
 */
package com.galtedor.aicut.ui.settings;

import android.app.Application;

import com.galtedor.aicut.mvvm.ViewModelCreator;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsComponentFactory implements ViewModelCreator<SettingsComponent> {
    @Override
    public SettingsComponent create(Application application) {
        Intrinsics.checkParameterIsNotNull(application, "application");
        return new SettingsComponentImpl();
    }
}
