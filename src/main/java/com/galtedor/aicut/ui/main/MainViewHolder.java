/*
 * Base type shared by the spacer and photo row holders; the public constructor ignores its marker
 * argument and forwards the view to the private one.
 */
package com.galtedor.aicut.ui.main;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class MainViewHolder extends RecyclerView.ViewHolder {

    private final View rootView;

    private MainViewHolder(View rootView) {
        super(rootView);
        this.rootView = rootView;
    }

    public MainViewHolder(View view, DefaultConstructorMarker marker) {
        this(view);
    }
}
