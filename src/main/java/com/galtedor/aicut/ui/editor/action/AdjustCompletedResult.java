/*
 * Holds one shared SaveResult with no fields. The constructor is private, so INSTANCE, built once
 * when the class loads, is the only object of this class.
 */
package com.galtedor.aicut.ui.editor.action;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AdjustCompletedResult extends SaveResult {
    public static final AdjustCompletedResult INSTANCE;

    static {
        AdjustCompletedResult instance = new AdjustCompletedResult();
        INSTANCE = instance;
    }

    private AdjustCompletedResult() {
        super((DefaultConstructorMarker)null);
    }
}
