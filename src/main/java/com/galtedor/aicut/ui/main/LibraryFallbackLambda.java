/*
 * Denied callback for the library flow: when invoked, it calls the view's storage-denied handler
 * on the view held by the library click listener and returns Unit.
 */
package com.galtedor.aicut.ui.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LibraryFallbackLambda extends Lambda implements Function0 {
    final LibraryClickListener libraryClick;

    @Override
    public Object invoke() {
        this.markStorageDenied();
        return Unit.INSTANCE;
    }

    public final void markStorageDenied() {
        MainView.handleStoragePermissionDenied(this.libraryClick.view);
    }

    LibraryFallbackLambda(LibraryClickListener libraryClick) {
        super(0);
        this.libraryClick = libraryClick;
    }
}
