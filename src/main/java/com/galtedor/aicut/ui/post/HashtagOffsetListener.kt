/*
 * Slides the bottom autotags panel vertically as an animator runs, by the frame's fraction of
 * autoTagsMaxHeight.
 */
package com.galtedor.aicut.ui.post

import android.animation.ValueAnimator
import kotlinx.android.synthetic.main.post_fragment.*

internal class HashtagOffsetListener(private val postView: PostView):
    (ValueAnimator) -> Unit {
    override fun invoke(animator: ValueAnimator) {
        // At a value of 0.5 the panel sits half of autoTagsMaxHeight below its laid-out position,
        // and at 0 it is at rest.
        postView.hashtag_bottom_autotags.translationY = (postView.autoTagsMaxHeight * (animator.animatedValue as Float))
    }
}
