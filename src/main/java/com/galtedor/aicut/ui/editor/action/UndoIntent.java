/*
 * A field-less EditIntent used through the single INSTANCE, which is created when the class loads.
 */
package com.galtedor.aicut.ui.editor.action;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UndoIntent extends EditIntent {
    public static final UndoIntent INSTANCE;

    static {
        UndoIntent instance = new UndoIntent();
        INSTANCE = instance;
    }

    private UndoIntent() {
        super((DefaultConstructorMarker)null);
    }
}
