/*
 * A field-less EditIntent available only as the shared INSTANCE, because the constructor is
 * private and runs once in the static initializer.
 */
package com.galtedor.aicut.ui.editor.action;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ClearSegmentIntent extends EditIntent {
    public static final ClearSegmentIntent INSTANCE;

    static {
        ClearSegmentIntent instance = new ClearSegmentIntent();
        INSTANCE = instance;
    }

    private ClearSegmentIntent() {
        super((DefaultConstructorMarker)null);
    }
}
