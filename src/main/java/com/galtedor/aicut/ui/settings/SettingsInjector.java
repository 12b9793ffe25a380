/*
 * A field-injection helper that stores the given SettingsPreferences as the view model's
 * settingsRepository.
 */
package com.galtedor.aicut.ui.settings;

import com.galtedor.aicut.filter.SettingsPreferences;

import dagger.MembersInjector;

public final class SettingsInjector {
    public static void injectRepository(SettingsViewModel settingsViewModel, SettingsPreferences settingsPreferences) {
        settingsViewModel.settingsRepository = settingsPreferences;
    }
}
