/*
 * Builds unstarted float animators that feed each frame to a Kotlin callback, and chains two of
 * them into a there-and-back AnimatorSet; the caller is the one who starts the returned animator.
 */
package com.galtedor.aicut.extensions;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

/**
 *
 * A helper to support Animator with less boiler plate.
 *
 */
public final class AnimatorHelper {

    public static final AnimatorHelper instance = new AnimatorHelper();

    private AnimatorHelper() {}

    /**
     * The start delay runs before the duration; the callback reads the current value from the
     * animator it receives.
     */
    public final Animator createFloatAnimator(
            float from,
            float to,
            long duration,
            long delay,
            kotlin.jvm.functions.Function1<? super ValueAnimator, kotlin.Unit> action
    ) {
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setStartDelay(delay);
        animator.setDuration(duration);

        ValueAnimator.AnimatorUpdateListener updateListener = new ActionUpdateListener(action);

        animator.addUpdateListener(updateListener);

        return animator;
    }

    public final AnimatorSet createPingPongAnimator(
            float from,
            float to,
            long duration,
            long loopDelay,
            kotlin.jvm.functions.Function1<? super ValueAnimator, kotlin.Unit> action
    ) {
        // Integer division drops an odd millisecond, e.g. a duration of 301 gives two halves of
        // 150.
        long halfDuration = duration / 2;
        Animator forward = createFloatAnimator(from, to, halfDuration, 0, action);
        Animator backward = createFloatAnimator(to, from, halfDuration, loopDelay, action);
        AnimatorSet set = new AnimatorSet();
        // Backward plays after forward ends, waiting loopDelay first; both halves call the same
        // action, so it sees values go from, to, then back.
        set.play(forward).before(backward);

        return set;
    }
}
