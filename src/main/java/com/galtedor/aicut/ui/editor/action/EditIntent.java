/*
 * Abstract root of the editor's intents; subclasses reach the private constructor only through the
 * public marker overload, passing null.
 */
package com.galtedor.aicut.ui.editor.action;

import com.galtedor.aicut.baseMVI.core.model.Intent;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class EditIntent implements Intent {

    private EditIntent() {
    }

    public /* synthetic */ EditIntent(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
