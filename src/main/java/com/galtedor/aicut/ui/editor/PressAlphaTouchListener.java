/*
 * Touch listener shared as one stateless instance. It dims a view to 60% opacity while pressed and
 * restores full opacity on release or cancel.
 */
package com.galtedor.aicut.ui.editor;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

final class PressAlphaTouchListener implements View.OnTouchListener {
    public static final PressAlphaTouchListener INSTANCE = new PressAlphaTouchListener();

    PressAlphaTouchListener() {
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Intrinsics.checkExpressionValueIsNotNull(motionEvent, "event");
        // Other actions such as moves are ignored, so a view stays dimmed until an up or cancel
        // event arrives.
        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                Intrinsics.checkExpressionValueIsNotNull(view, "v");
                view.setAlpha(0.6f);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                Intrinsics.checkExpressionValueIsNotNull(view, "v");
                view.setAlpha(1.0f);
                break;
        }
        // Returning false leaves the event unconsumed, so the view's own click handling still
        // runs.
        return false;
    }
}
