/*
 * Abstract bar state for preset modes; subclasses pass their BarMode through the public marker
 * constructor, which forwards it unchanged to BarState.
 */
package com.galtedor.aicut.ui.editor.action;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class PresetBarState extends BarState {

    private PresetBarState(BarMode mode) {
        super(mode, null);
    }

    public /* synthetic */ PresetBarState(BarMode mode, DefaultConstructorMarker defaultConstructorMarker) {
        this(mode);
    }
}
