/*
 * Each animator frame moves the bottom slide toast vertically, treating the animated value as dp
 * and converting it to pixels. The animator must produce Float values for the cast to hold.
 */
package com.galtedor.aicut.ui.editor

import android.animation.ValueAnimator
import android.widget.TextView
import com.galtedor.aicut.R
import com.galtedor.aicut.extensions.DimensionUtils

/**
 * animator 값을 하단 toast의 translationY로 반영함.
 */
internal class ToastTranslationUpdater(
        private val editorView: EditorView
) : (ValueAnimator) -> Unit {
    override fun invoke(animator: ValueAnimator) { updateToastTranslation(animator) }

    fun updateToastTranslation(animator: ValueAnimator) {
        val toast = editorView.findViewById<TextView>(R.id.bottom_slide_toast)
        val value = animator.animatedValue as Float
        toast.translationY = DimensionUtils.dpToPxFloat(value)
    }
}
