/*
 * Lets code that expects a Kotlin () -> Unit run MainView.handleStoragePermissionDenied for the
 * view captured at construction; invoke and markStorageDenied reach the same call.
 */
package com.galtedor.aicut.ui.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * No-argument callback that forwards to MainView.handleStoragePermissionDenied.
 */
final class StorageDeniedAction extends Lambda<Unit> implements Function0<Unit> {

    final MainView view;

    StorageDeniedAction(MainView view) {
        // Arity 0, matching Function0.
        super(0);
        this.view = view;
    }

    @Override
    public Unit invoke() {
        markStorageDenied();
        return Unit.INSTANCE;
    }

    public void markStorageDenied() {
        MainView.handleStoragePermissionDenied(view);
    }

}
