/*
 * A field-less EditIntent. Because the constructor is private and called once in the static block,
 * callers always use INSTANCE.
 */
package com.galtedor.aicut.ui.editor.action;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ResetAdjustIntent extends EditIntent {
    public static final ResetAdjustIntent INSTANCE;

    static {
        ResetAdjustIntent instance = new ResetAdjustIntent();
        INSTANCE = instance;
    }

    private ResetAdjustIntent() {
        super((DefaultConstructorMarker)null);
    }
}
