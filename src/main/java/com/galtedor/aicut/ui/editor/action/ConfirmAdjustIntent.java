package com.galtedor.aicut.ui.editor.action;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ConfirmAdjustIntent extends EditIntent {
    /**
     * Single shared instance; equality is identity, so always use INSTANCE.
     */
    public static final ConfirmAdjustIntent INSTANCE;

    static {
        ConfirmAdjustIntent instance = new ConfirmAdjustIntent();
        INSTANCE = instance;
    }

    private ConfirmAdjustIntent() {
        super((DefaultConstructorMarker)null);
    }
}
