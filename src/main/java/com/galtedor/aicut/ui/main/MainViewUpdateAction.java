package com.galtedor.aicut.ui.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * No-argument callback that forwards to MainView.handleStoragePermissionDenied.
 */
final class MainViewUpdateAction extends Lambda<Unit> implements Function0<Unit> {

    final MainView view;

    MainViewUpdateAction(MainView view) {
        super(0);
        this.view = view;
    }

    @Override
    public Unit invoke() {
        updateView();
        return Unit.INSTANCE;
    }

    public void updateView() {
        MainView.handleStoragePermissionDenied(view);
    }

}
