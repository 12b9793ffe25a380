/*
 * Forwards the first layout change of a view to a wrapped listener and then unregisters itself, so
 * the wrapped listener runs once per registration.
 */
package com.galtedor.aicut.extensions;

import android.view.View;

public final class OneShotLayoutListener implements View.OnLayoutChangeListener {
    final View view;
    final View.OnLayoutChangeListener listener;

    OneShotLayoutListener(View view, View.OnLayoutChangeListener listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        this.listener.onLayoutChange(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
        // Removal comes after the forwarded call, so it happens only if the wrapped listener
        // returns normally.
        this.view.removeOnLayoutChangeListener((View.OnLayoutChangeListener)this);
    }
}
