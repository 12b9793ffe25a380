/*
 * Stateless singleton touch listener that lowers a view's alpha to 0.6 on touch down and sets it
 * back to 1.0 on up or cancel.
 */
package com.galtedor.aicut.ui.editor;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

final class PressDimTouchListener implements View.OnTouchListener {
    public static final PressDimTouchListener INSTANCE = new PressDimTouchListener();

    PressDimTouchListener() {
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Intrinsics.checkExpressionValueIsNotNull(motionEvent, "event");
        // Only the masked action is checked, so pointer index bits do not affect the match; moves
        // leave the alpha unchanged.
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
        // The event is never consumed, so clicks and other listeners still receive it.
        return false;
    }
}
