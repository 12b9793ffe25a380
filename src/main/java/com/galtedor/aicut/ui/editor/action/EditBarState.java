/*
 * An abstract BarState layer whose subclasses pass their mode up through the public constructor.
 * The marker argument is never read.
 */
package com.galtedor.aicut.ui.editor.action;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class EditBarState extends BarState {
    private EditBarState(BarMode mode) {
        super(mode, (DefaultConstructorMarker)null);
    }

    public EditBarState(BarMode mode, DefaultConstructorMarker marker) {
        this(mode);
    }
}
