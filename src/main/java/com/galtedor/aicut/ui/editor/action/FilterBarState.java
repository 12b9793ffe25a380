/*
 * Abstract bar state for filter modes; subclasses pass their BarMode through the public marker
 * constructor, which forwards it unchanged to BarState.
 */
package com.galtedor.aicut.ui.editor.action;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class FilterBarState extends BarState {

    private FilterBarState(BarMode mode) {
        super(mode, null);
    }

    public /* synthetic */ FilterBarState(BarMode mode, DefaultConstructorMarker defaultConstructorMarker) {
        this(mode);
    }
}
