/*
 * No-argument callback that refreshes the main screen by pushing a LoadImagesEvent into MainView's
 * intent stream and then running its all-permissions-granted handling.
 */
package com.galtedor.aicut.ui.main;

import com.galtedor.aicut.ui.main.state.LoadImagesEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class MainViewRefreshAction extends Lambda<Unit> implements Function0<Unit> {

    final MainView view;

    MainViewRefreshAction(MainView view) {
        super(0);
        this.view = view;
    }

    @Override
    public Unit invoke() {
        refreshView();
        // Returns Unit.INSTANCE to satisfy Function0<Unit>.
        return Unit.INSTANCE;
    }

    /**
     * LoadImagesEvent is pushed to intentSubject before handleAllPermissionsGranted runs.
     */
    public void refreshView() {
        MainView.intentSubject(view).onNext(LoadImagesEvent.INSTANCE);
        MainView.handleAllPermissionsGranted(view);
    }

}
