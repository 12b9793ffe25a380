/*
 * A data-free EditIntent. The private constructor leaves the statically created INSTANCE as the
 * only object of this class.
 */
package com.galtedor.aicut.ui.editor.action;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ExitDetailIntent extends EditIntent {
    public static final ExitDetailIntent INSTANCE;

    static {
        ExitDetailIntent instance = new ExitDetailIntent();
        INSTANCE = instance;
    }

    private ExitDetailIntent() {
        super((DefaultConstructorMarker)null);
    }
}
