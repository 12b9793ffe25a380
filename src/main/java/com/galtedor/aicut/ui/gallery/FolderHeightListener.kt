package com.galtedor.aicut.ui.gallery

import android.animation.ValueAnimator
import kotlin.math.roundToInt

/**
 * The animator must emit Float values. For example, 2.5 rounds to height 3, and 3.4 to 3.
 */
private class FolderHeightListener(private val host: GalleryViewModel) : Function1<ValueAnimator, Unit> {
    override fun invoke(it: ValueAnimator) {
        host.folderListHeight.set((it.animatedValue as Float).roundToInt())
    }

}
