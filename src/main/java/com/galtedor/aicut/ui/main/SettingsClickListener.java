/*
 * Click listener for the settings control. It asks MainView to open settings and then logs the
 * settings-click event for the main screen.
 */
package com.galtedor.aicut.ui.main;

import android.view.View;

import com.galtedor.aicut.extensions.AnalyticsEvent;
import com.galtedor.aicut.extensions.AnalyticsTracker;
import com.galtedor.aicut.extensions.ScreenName;

final class SettingsClickListener implements View.OnClickListener {

    final MainView view;

    SettingsClickListener(MainView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        MainView.handleOpenSettings(view);

        AnalyticsTracker.INSTANCE.logEvent(AnalyticsEvent.MAIN_CLICK_SETTINGS, ScreenName.MAIN);
    }
}
