/*
 * Editor view holder that only keeps its view. It passes null as the second argument to
 * EditorViewHolder, and its release method does nothing.
 */
package com.galtedor.aicut.ui.editor;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ViewOnlyHolder extends EditorViewHolder {
    private final View view;

    public ViewOnlyHolder(View view) {
        super(view, null);
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.view = view;
    }

    public final void release() {
    }
}
