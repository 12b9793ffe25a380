/*
 * Tints a SeekBar by SegmentType, with white0 for WHOLE and black0 otherwise, applied to both its
 * progress track and its thumb.
 */
package com.galtedor.aicut.ui.editor

import android.graphics.PorterDuff
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import com.galtedor.aicut.R
import com.galtedor.aicut.customviews.CountBadgeDrawable as ThumbDrawable
import com.galtedor.aicut.ui.editor.action.SegmentType
import io.reactivex.functions.Consumer

internal class ThumbTintConsumer(private val seekBar: SeekBar) : Consumer<SegmentType> {
    override fun accept(it: SegmentType?) {
        // The color resource is resolved against the SeekBar's own context, so the color follows
        // that context's resources.
        val color = ContextCompat.getColor(seekBar.context, when (it) {
            SegmentType.WHOLE -> R.color.white0
            else -> R.color.black0
        })
        // The progress filter uses SRC_IN, and the thumb is recolored through its own setColor,
        // which needs it to be a CountBadgeDrawable.
        seekBar.progressDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        (seekBar.thumb as ThumbDrawable).setColor(color)
    }
}
