/*
 * Abstract root of editor view states holding one ready flag; every subclass shown here passes
 * false, so isReady returns false for them.
 */
package com.galtedor.aicut.ui.editor.action;

import com.galtedor.aicut.baseMVI.core.model.State;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ViewState implements State {
    private final boolean ready;

    /**
     * Private, so subclasses must go through the marker overload below, which forwards ready
     * unchanged.
     */
    private ViewState(boolean ready) {
        this.ready = ready;
    }

    public boolean isReady() {
        return ready;
    }

    public /* synthetic */ ViewState(boolean ready, DefaultConstructorMarker defaultConstructorMarker) {
        this(ready);
    }
}
