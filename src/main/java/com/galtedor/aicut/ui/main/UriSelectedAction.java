/*
 * One-argument callback run when a photo URI is chosen. It opens the editor for that URI through
 * MainView and then logs a photo-selection event.
 */
package com.galtedor.aicut.ui.main;

import android.net.Uri;

import com.galtedor.aicut.extensions.AnalyticsEvent;
import com.galtedor.aicut.extensions.AnalyticsTracker;
import com.galtedor.aicut.extensions.ScreenName;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class UriSelectedAction extends Lambda<Unit> implements Function1<Uri, Unit> {

    final MainView view;

    UriSelectedAction(MainView view) {
        super(1);
        this.view = view;
    }

    @Override
    public Unit invoke(Uri p1) {
        handleUri(p1);
        return Unit.INSTANCE;
    }

    /**
     * The URI is passed on to openEditorFor as received.
     */
    public void handleUri(Uri uri) {
        MainView.openEditorFor(view, uri);

        AnalyticsTracker.INSTANCE.logEvent(AnalyticsEvent.MAIN_SELECT_PHOTO, ScreenName.MAIN);
    }

}
