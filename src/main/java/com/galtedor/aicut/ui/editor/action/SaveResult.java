/*
 * Abstract root of save results; subclasses reach the private constructor only through the public
 * marker overload, passing null.
 */
package com.galtedor.aicut.ui.editor.action;

import com.galtedor.aicut.baseMVI.core.model.Result;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class SaveResult implements Result {

    private SaveResult() {
    }

    public /* synthetic */ SaveResult(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
