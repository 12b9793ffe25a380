/*
 * Applies one color per SegmentType to a SeekBar's progress drawable and its thumb, so both parts
 * always share the same tint.
 */
package com.galtedor.aicut.ui.editor

import android.graphics.PorterDuff
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import com.galtedor.aicut.R
import com.galtedor.aicut.customviews.CountBadgeDrawable as ThumbDrawable
import com.galtedor.aicut.ui.editor.action.SegmentType
import io.reactivex.functions.Consumer

internal class SeekBarTintConsumer(private val seekBar: SeekBar) : Consumer<SegmentType> {
    override fun accept(t: SegmentType?) {
        // A null t matches no enum branch and takes else, so null tints like any non-WHOLE type,
        // with R.color.black0.
        val color = ContextCompat.getColor(seekBar.context, when(t) {
            SegmentType.WHOLE -> R.color.white0
            else -> R.color.black0
        })

        // The thumb must be a CountBadgeDrawable here, or the cast throws ClassCastException.
        seekBar.progressDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        (seekBar.thumb as ThumbDrawable).setColor(color)
    }
}
