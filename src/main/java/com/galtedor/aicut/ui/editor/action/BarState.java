/*
 * Base for bar states, each holding a BarMode that is fixed in the constructor and read back
 * through getMode. The marker argument is never read.
 */
package com.galtedor.aicut.ui.editor.action;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class BarState {
    private final BarMode mode;

    public final BarMode getMode() {
        return this.mode;
    }

    private BarState(BarMode mode) {
        this.mode = mode;
    }

    public BarState(BarMode mode, DefaultConstructorMarker marker) {
        this(mode);
    }
}
