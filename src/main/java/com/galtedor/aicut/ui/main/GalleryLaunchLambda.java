/*
 * Granted callback for the library button: it finds the activity hosting the main view and starts
 * GalleryActivity from it. It then logs the library click and calls the view's
 * all-permissions-granted handler.
 */
package com.galtedor.aicut.ui.main;

import android.app.Activity;
import android.content.Intent;

import com.galtedor.aicut.extensions.AnalyticsEvent;
import com.galtedor.aicut.extensions.AnalyticsTracker;
import com.galtedor.aicut.extensions.ScreenName;
import com.galtedor.aicut.extensions.ViewExtensionsKt;
import com.galtedor.aicut.ui.gallery.GalleryActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class GalleryLaunchLambda extends Lambda implements Function0 {
    final LibraryClickListener libraryClick;

    @Override
    public Object invoke() {
        this.openGallery();
        return Unit.INSTANCE;
    }

    public final void openGallery() {

        Activity activity = ViewExtensionsKt.findActivity(this.libraryClick.view.getView());
        // With no hosting activity the gallery is not opened, but the click is still logged and
        // the granted handler still runs.
        if (activity != null) {
            Intent intent = new Intent(activity, GalleryActivity.class);
            activity.startActivity(intent);
        }

        // The library click is logged only here, so a denied permission request logs nothing for
        // this button.
        AnalyticsTracker.INSTANCE.logEvent(AnalyticsEvent.MAIN_CLICK_LIBRARY, ScreenName.MAIN);
        MainView.handleAllPermissionsGranted(this.libraryClick.view);
    }

    GalleryLaunchLambda(LibraryClickListener libraryClick) {
        super(0);
        this.libraryClick = libraryClick;
    }
}
