/*
 * Recolors a SeekBar for each SegmentType it receives, giving the progress drawable and the thumb
 * the same resolved color so they always match.
 */
package com.galtedor.aicut.ui.editor

import android.graphics.PorterDuff
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import com.galtedor.aicut.R
import com.galtedor.aicut.customviews.CountBadgeDrawable as ThumbDrawable
import com.galtedor.aicut.ui.editor.action.SegmentType
import io.reactivex.functions.Consumer

internal class ProgressTintConsumer(private val seekBar: SeekBar) : Consumer<SegmentType> {
    override fun accept(it: SegmentType?) {
        // WHOLE picks R.color.white0; every other value, null included, falls to else and picks
        // R.color.black0.
        val color = ContextCompat.getColor(seekBar.context, when (it) {
            SegmentType.WHOLE -> R.color.white0
            else -> R.color.black0
        })
        // SRC_IN keeps the drawable's shape and alpha and swaps only its color.
        seekBar.progressDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        (seekBar.thumb as ThumbDrawable).setColor(color)
    }
}
