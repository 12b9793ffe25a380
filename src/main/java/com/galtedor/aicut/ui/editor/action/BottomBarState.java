package com.galtedor.aicut.ui.editor.action;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class BottomBarState extends BarState {

    private BottomBarState(BarMode mode) {
        super(mode, null);
    }

    /**
     * Callers pass null for the marker; only the mode matters.
     */
    public /* synthetic */ BottomBarState(BarMode mode, DefaultConstructorMarker defaultConstructorMarker) {
        this(mode);
    }
}
