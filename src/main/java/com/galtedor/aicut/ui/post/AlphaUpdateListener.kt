/*
 * Sets each animation frame's float value as the alpha of every view in the PostView's savedCover
 * list.
 */
package com.galtedor.aicut.ui.post

import android.animation.ValueAnimator

internal class AlphaUpdateListener(private val postView: PostView) : (ValueAnimator) -> Unit {
    override fun invoke(valueAnimator: ValueAnimator) {
        postView.savedCover.forEach { it.alpha = (valueAnimator.animatedValue as Float) }
    }
}
