/*
 * Injection entry points: fills members of the application, the main view and the settings view
 * model, and hands out editor subcomponent builders; DaggerAppComponent implements it.
 */
package com.galtedor.aicut.di;

import com.galtedor.aicut.SetupApplication;
import com.galtedor.aicut.preview.inject.EditorSubcomponent;
import com.galtedor.aicut.ui.main.MainView;
import com.galtedor.aicut.ui.settings.SettingsViewModel;

public interface AppComponent {
    void injectApplication( SetupApplication application);

    void inject(MainView view);

    void inject(SettingsViewModel view);

    EditorSubcomponent.Builder editorBuilder();
}
