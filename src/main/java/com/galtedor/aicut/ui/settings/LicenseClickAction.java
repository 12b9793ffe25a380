/*
 * A zero-argument callback used as the licence row's click action; invoking it makes the view
 * model emit true on its licence stream, which the activity turns into opening the open-source
 * licences screen.
 */
package com.galtedor.aicut.ui.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LicenseClickAction extends Lambda implements Function0 {
    final SettingsViewModel owner;

    public final void onLicenseClick() {
        SettingsViewModel.triggerLicense(this.owner);
    }

    LicenseClickAction(SettingsViewModel settingsViewModel) {
        super(0);
        this.owner = settingsViewModel;
    }

    @Override
    public Object invoke() {
        onLicenseClick();
        return Unit.INSTANCE;
    }
}
