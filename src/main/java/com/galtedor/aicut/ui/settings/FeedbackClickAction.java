/*
 * A zero-argument callback stored as a settings row's click action; invoking it forwards to the
 * view model's feedback trigger, which logs an analytics event and emits on the feedback stream.
 */
package com.galtedor.aicut.ui.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FeedbackClickAction extends Lambda implements Function0 {
    final SettingsViewModel owner;

    public final void onFeedbackClick() {
        SettingsViewModel.triggerFeedback(this.owner);
    }

    FeedbackClickAction(SettingsViewModel settingsViewModel) {
        super(0);
        this.owner = settingsViewModel;
    }

    @Override
    public Object invoke() {
        onFeedbackClick();
        return Unit.INSTANCE;
    }
}
