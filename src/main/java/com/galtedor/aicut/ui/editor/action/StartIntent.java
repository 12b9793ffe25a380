package com.galtedor.aicut.ui.editor.action;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class StartIntent extends EditIntent {
    /**
     * Single shared instance: sent once by the idle state to start detection.
     */
    public static final StartIntent INSTANCE;

    static {
        StartIntent instance = new StartIntent();
        INSTANCE = instance;
    }

    private StartIntent() {
        super((DefaultConstructorMarker)null);
    }
}
