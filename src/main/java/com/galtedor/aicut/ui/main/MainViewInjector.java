/*
 * Static setters that place the history and settings preference objects into MainView's fields;
 * the view holds them only after these are called.
 */
package com.galtedor.aicut.ui.main;

import com.galtedor.aicut.filter.HistoryPreferences;
import com.galtedor.aicut.filter.SettingsPreferences;

// Field injection for MainView.
public final class MainViewInjector {

    public static void injectHistoryRepository(MainView view,HistoryPreferences historyRepository){
        view.historyRepository = historyRepository;
    }
    public static void injectSettingsRepository(MainView view,SettingsPreferences settingsRepository){
        view.settingsRepository = settingsRepository;
    }
}
