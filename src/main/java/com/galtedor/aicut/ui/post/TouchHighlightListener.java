/*
 * Shared, stateless touch listener that tints a view gray while a finger is down and resets it to
 * white on release or cancel. It returns false for every event, so the view's own click and press
 * handling still receives the touch.
 */
package com.galtedor.aicut.ui.post;

import android.view.MotionEvent;
import android.view.View;

import com.galtedor.aicut.R;

import kotlin.jvm.internal.Intrinsics;

final class TouchHighlightListener implements View.OnTouchListener {
    public static final TouchHighlightListener INSTANCE = new TouchHighlightListener();

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        Intrinsics.checkExpressionValueIsNotNull(event, "event");
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                Intrinsics.checkExpressionValueIsNotNull(v, "v");
                v.setBackgroundColor(v.getContext().getColor(R.color.gray5));
                return false;
            case MotionEvent.ACTION_UP:
            // Cancel is handled like release so the gray tint does not stay when a parent takes
            // over the gesture, for example during a scroll.
            case MotionEvent.ACTION_CANCEL:
                Intrinsics.checkExpressionValueIsNotNull(v, "v");
                v.setBackgroundColor(v.getContext().getColor(R.color.white0));
                return false;
            default:
                return false;
        }
    }
}
