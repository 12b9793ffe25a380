/*
 * Opens a prefilled feedback email through the activity each time the filtered feedback stream
 * passes a value.
 */
package com.galtedor.aicut.ui.settings;

import android.os.Build;

import io.reactivex.functions.Consumer;
import kotlin.text.StringsKt;

final class FeedbackObserver<T> implements Consumer<Boolean> {
    final SettingsActivity activity;

    @Override
    public final void accept(Boolean bool) {
        // trimMargin strips each line's leading whitespace up to the | prefix, so the body holds
        // one label per line and ends with an empty Feedback field for the user to fill in.
        SettingsActivity.sendEmail(this.activity, "support@photoapp.example", "Photoapp Feedback", StringsKt.trimMargin("App Version : 1.1.4\n                                |OS Version : " + Build.VERSION.RELEASE + "\n                                |Device Manufacturer : " + Build.MANUFACTURER + "\n                                |Device Name : " + Build.MODEL + "\n                                |Feedback : ", "|"));
    }

    FeedbackObserver(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }
}
