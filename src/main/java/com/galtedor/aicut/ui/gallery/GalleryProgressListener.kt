package com.galtedor.aicut.ui.gallery

import android.animation.ValueAnimator
import kotlin.math.roundToInt

/**
 * The animator must emit Float values. For example, 2.5 rounds to span count 3.
 */
private class GalleryProgressListener(private val host: GalleryViewModel) : Function1<ValueAnimator, Unit> {
    override fun invoke(it: ValueAnimator) {
        host.spanCount.set((it.animatedValue as Float).roundToInt())
    }

}
