/*
 * Base RecyclerView view holder that keeps its root view. Subclasses reach it through the public
 * constructor, which ignores its marker argument.
 */
package com.galtedor.aicut.ui.editor;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class EditorViewHolder extends RecyclerView.ViewHolder {
    private final View rootView;

    private EditorViewHolder(View rootView) {
        super(rootView);
        this.rootView = rootView;
    }

    public EditorViewHolder(View view, DefaultConstructorMarker marker) {
        this(view);
    }

}
