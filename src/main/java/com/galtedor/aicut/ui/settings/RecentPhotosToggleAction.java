/*
 * Flips the recent-photos setting: it reads the stored flag, applies the opposite through the view
 * model, then re-emits the item list so the adapter rebinds.
 */
package com.galtedor.aicut.ui.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RecentPhotosToggleAction extends Lambda implements Function0 {
    final SettingsViewModel owner;

    public final void onRecentPhotosToggle() {
        boolean enabled = true;
        SettingsViewModel settingsViewModel = this.owner;
        if (settingsViewModel.getSettingsRepository().isMainImagesOn()) {
            enabled = false;
        }
        SettingsViewModel.setEnabled(settingsViewModel, enabled);
        // The re-emit is needed because applyEnabled only changes the entry's checked flag and
        // does not notify the adapter.
        SettingsViewModel.getItemsSubject(this.owner).onNext(SettingsViewModel.getItems(this.owner));
    }

    RecentPhotosToggleAction(SettingsViewModel settingsViewModel) {
        super(0);
        this.owner = settingsViewModel;
    }

    @Override
    public Object invoke() {
        onRecentPhotosToggle();
        return Unit.INSTANCE;
    }
}
