package com.galtedor.aicut.ui.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Action for the recent photos row. It toggles nothing itself and hands over to requestRecentPhotosToggle.
 */
final class RecentPhotosClickAction extends Lambda implements Function0 {
    final SettingsViewModel owner;

    public final void onRecentPhotosClick() {
        SettingsViewModel.requestRecentPhotosToggle(this.owner);
    }

    RecentPhotosClickAction(SettingsViewModel settingsViewModel) {
        super(0);
        this.owner = settingsViewModel;
    }

    @Override
    public Object invoke() {
        onRecentPhotosClick();
        return Unit.INSTANCE;
    }
}
