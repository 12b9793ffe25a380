package com.galtedor.aicut.ui.editor.action;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RedoIntent extends EditIntent {
    /**
     * Single shared instance; the processor compares it by identity.
     */
    public static final RedoIntent INSTANCE;

    static {
        RedoIntent instance = new RedoIntent();
        INSTANCE = instance;
    }

    private RedoIntent() {
        super((DefaultConstructorMarker)null);
    }
}
