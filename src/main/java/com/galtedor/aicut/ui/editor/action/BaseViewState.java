/*
 * Abstract base for view states whose ready flag is false, since every path passes false up to
 * ViewState.
 */
package com.galtedor.aicut.ui.editor.action;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class BaseViewState extends ViewState {

    private BaseViewState() {
        super(false, null);
    }

    public /* synthetic */ BaseViewState(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
