package com.galtedor.aicut.ui.main;

import com.galtedor.aicut.filter.HistoryPreferences;
import com.galtedor.aicut.filter.SettingsPreferences;

// Field injection for MainView.
public final class MainViewInjector {

    /**
     * Assigns MainView.historyRepository directly, so that field must stay reachable from this
     * package.
     */
    public static void injectPresenter(MainView viewHolder,HistoryPreferences historyRepository){
        viewHolder.historyRepository = historyRepository;
    }
    /**
     * Assigns MainView.settingsRepository directly.
     */
    public static void injectRouter(MainView viewHolder,SettingsPreferences settingsRepository){
        viewHolder.settingsRepository = settingsRepository;
    }
}
