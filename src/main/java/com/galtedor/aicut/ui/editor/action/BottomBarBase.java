package com.galtedor.aicut.ui.editor.action;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class BottomBarBase extends BarState {

    private BottomBarBase(BarMode mode) {
        super(mode, null);
    }

    /**
     * Subclasses pass their BarMode together with a null marker.
     */
    public /* synthetic */ BottomBarBase(BarMode mode, DefaultConstructorMarker defaultConstructorMarker) {
        this(mode);
    }
}
