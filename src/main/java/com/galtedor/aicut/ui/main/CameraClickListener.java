/*
 * Handles a tap on the camera button. It builds an image-capture intent and asks
 * PermissionRequester for permissions only when some app can resolve that intent.
 * CameraCaptureLambda is the granted callback and CameraFallbackLambda is the denied callback. The
 * listener passes itself to both, and they reach the view and fragment through its fields.
 */
package com.galtedor.aicut.ui.main;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.galtedor.aicut.extensions.AnalyticsEvent;
import com.galtedor.aicut.extensions.AnalyticsTracker;
import com.galtedor.aicut.extensions.ScreenName;
import com.galtedor.aicut.utils.PermissionRequester;

final class CameraClickListener implements View.OnClickListener {

    final MainView view;
    final MainFragment presenter;

    @Override
    public final void onClick(View clickedView) {

        final Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        View viewElement = this.view.getView();
        // A null view, context or package manager, or no app to take the photo, skips the
        // permission request, but the click is still logged below.
        if (viewElement != null) {
            final Context context = viewElement.getContext();
            if (context != null) {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager != null && intent.resolveActivity(packageManager) != null) {
                    PermissionRequester permissionRequester = new PermissionRequester();
                    // The view's context is read a second time here; if it is null, the method
                    // returns at once, and unlike the other skips, no analytics event is logged.
                    Context viewElementContext = this.view.getView().getContext();
                    if (viewElementContext == null) {
                        return;
                    }
                    // The capture callback keeps the context from the first lookup, while the
                    // permission request uses the one from the second lookup.
                    permissionRequester.request(viewElementContext, new CameraCaptureLambda(context, intent, this), new CameraFallbackLambda(this));
                }
            }
        }

        AnalyticsTracker.INSTANCE.logEvent(AnalyticsEvent.MAIN_CLICK_CAMERA, ScreenName.MAIN);
    }

    CameraClickListener(MainView view, MainFragment presenter) {
        this.view = view;
        this.presenter = presenter;
    }
}
