/*
 * Guesses on each global layout pass whether the soft keyboard is up, by comparing the root view's
 * height with the visible window frame. It calls the listener only when that guess changes,
 * passing the new state and the hidden height in pixels. The last state and the frame rectangle
 * are reused across calls, so one instance belongs to one view tree.
 */
package com.galtedor.aicut.ui.post;

import android.content.res.Resources;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final View parentView;
    final Function2 listener;
    private final int thresholdDp;
    private final int thresholdPadding;
    private boolean keyboardShown;
    private final Rect visibleFrame;

    @Override
    public void onGlobalLayout() {
        timber.log.Timber.d("onGlobalLayout called, parent view : " + this.parentView);
        float thresholdDips = (float) this.thresholdPadding;
        Intrinsics.checkExpressionValueIsNotNull(this.parentView, "parentView");
        Resources resources = this.parentView.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "parentView.resources");
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        // The 148 dp threshold is converted to pixels for this screen; at a density of 3.0 it is
        // 444 px.
        int thresholdPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, thresholdDips, displayMetrics);
        this.parentView.getWindowVisibleDisplayFrame(this.visibleFrame);
        Intrinsics.checkExpressionValueIsNotNull(this.parentView, "parentView");
        View rootView = this.parentView.getRootView();
        Intrinsics.checkExpressionValueIsNotNull(rootView, "parentView.rootView");
        // The keyboard counts as shown when the hidden part of the window reaches the threshold.
        int currentHeightDiff = rootView.getHeight() - (this.visibleFrame.bottom - this.visibleFrame.top);
        boolean shown;
        // For example, a root height of 2400 px and a visible frame of 1500 px give a difference
        // of 900, which reaches 444, so the keyboard counts as shown.
        if (currentHeightDiff >= thresholdPx) {
            shown = true;
        } else {
            shown = false;
        }

        int keepHeight = currentHeightDiff;
        timber.log.Timber.d("Estimated Keyboard Height : " + thresholdPx);
        timber.log.Timber.d("Height Diff : " + keepHeight);
        // The state starts as false, so layouts without a keyboard are ignored until it first
        // appears, and repeated layouts in the same state make no call.
        if (shown == this.keyboardShown) {
            timber.log.Timber.d("Ignoring global layout change...");
        } else {
            this.keyboardShown = shown;
            // The two values are boxed, so the listener receives a Boolean and an Integer.
            this.listener.invoke(shown, keepHeight);
        }
    }

    KeyboardVisibilityListener(View parentView, Function2 listener) {
        this.parentView = parentView;
        this.listener = listener;
        this.thresholdDp = 100;
        // The threshold is 100 dp plus 48 dp, 148 dp in all, and only this sum is used.
        this.thresholdPadding = this.thresholdDp + 48;
        this.visibleFrame = new Rect();
    }
}
