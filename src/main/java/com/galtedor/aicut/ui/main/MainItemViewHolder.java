/*
 * ViewHolder for a main-screen item that passes null as MainViewHolder's second argument and keeps
 * its view.
 */
package com.galtedor.aicut.ui.main;

import android.view.View;

public final class MainItemViewHolder extends MainViewHolder {

    private final View view;

    public MainItemViewHolder(View view) {
        super(view, null);
        this.view = view;
    }

    public final void clear() {

    }
}
