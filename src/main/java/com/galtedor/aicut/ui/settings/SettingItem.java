/*
 * The settings row contract; getType supplies the view type that SettingsAdapter uses to choose a
 * layout.
 */
package com.galtedor.aicut.ui.settings;

public interface SettingItem {
    Companion companion = Companion.INSTANCE;

    int getType();

    final class Companion {
        static final Companion INSTANCE = new Companion();

        private Companion() {
        }
    }
}
