/*
 * Handles a tap on the library button by asking PermissionRequester for permissions with the
 * view's context. GalleryLaunchLambda runs when they are granted and LibraryFallbackLambda when
 * they are denied.
 */
package com.galtedor.aicut.ui.main;

import android.content.Context;
import android.view.View;

import com.galtedor.aicut.utils.PermissionRequester;

final class LibraryClickListener implements View.OnClickListener {

    final MainView view;

    @Override
    public final void onClick(View clickedView) {
        PermissionRequester requester = new PermissionRequester();
        View rootView = this.view.getView();
        // With no view or no context, no request is made and nothing else happens.
        if (rootView == null) {
            return;
        }
        Context context = rootView.getContext();
        if (context == null) {
            return;
        }

        requester.request(context, new GalleryLaunchLambda(this), new LibraryFallbackLambda(this));
    }

    LibraryClickListener(MainView view) {
        this.view = view;
    }
}
