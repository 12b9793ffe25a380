/*
 * Denied callback for the camera flow: when invoked, it calls the view's storage-denied handler on
 * the view held by the click listener and returns Unit.
 */
package com.galtedor.aicut.ui.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CameraFallbackLambda extends Lambda implements Function0 {

    final CameraClickListener clickListener;

    @Override
    public Object invoke() {
        this.markStorageDenied();
        return Unit.INSTANCE;
    }

    public final void markStorageDenied() {
        MainView.handleStoragePermissionDenied(this.clickListener.view);
    }

    CameraFallbackLambda(CameraClickListener clickListener) {
        super(0);
        this.clickListener = clickListener;
    }
}
