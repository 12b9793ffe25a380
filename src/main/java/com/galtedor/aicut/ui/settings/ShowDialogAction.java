package com.galtedor.aicut.ui.settings;

import h.Unit;
import h.e.a.Function0;
import h.e.b.Lambda;

/**
 * Action for the recent photos row. It toggles nothing itself and hands over to showConfirmDialog.
 */
final class ShowDialogAction extends Lambda implements Function0 {
    final SettingsViewModel owner;

    public final void onShowDialog() {
        SettingsViewModel.triggerShowDialog(this.owner);
    }

    ShowDialogAction(SettingsViewModel settingsViewModel) {
        super(0);
        this.owner = settingsViewModel;
    }

    @Override
    public Object invoke() {
        onShowDialog();
        return Unit.INSTANCE;
    }
}
