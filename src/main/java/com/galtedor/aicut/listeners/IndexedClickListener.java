/*
 * Turns a view click into a callback carrying the index fixed at construction together with the
 * clicked view.
 */
package com.galtedor.aicut.listeners;

import android.view.View;

/**
 *
 * A simple View Click listener which contains index value inside
 *
 */
public final class IndexedClickListener implements View.OnClickListener {

    /**
     * Fixed when the listener is made, so an item that moves needs a new listener to report its
     * new index.
     */
    final int position;
    final Listener listener;

    public interface Listener {
        void onItemClick(int position, View v);
    }

    public IndexedClickListener(Listener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        listener.onItemClick(position, view);
    }
}
