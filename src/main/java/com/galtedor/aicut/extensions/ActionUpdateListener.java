/*
 * Adapts a Kotlin one-argument function into an Android animator update listener, calling it with
 * the animator on each update frame so the function can read the current animated value.
 */
package com.galtedor.aicut.extensions;

import android.animation.ValueAnimator;

/**
 * Forwards every animation update to the given action.
 */
public final class ActionUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    private final kotlin.jvm.functions.Function1 action;

    public ActionUpdateListener(kotlin.jvm.functions.Function1 action) {
        this.action = action;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        this.action.invoke(animator);
    }
}
