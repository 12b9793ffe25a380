package com.galtedor.aicut.ui.editor.action;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class StartAction extends SaveResult {
    /**
     * Single shared instance: moves the idle state to detecting.
     */
    public static final StartAction INSTANCE;

    static {
        StartAction instance = new StartAction();
        INSTANCE = instance;
    }

    private StartAction() {
        super((DefaultConstructorMarker)null);
    }
}
