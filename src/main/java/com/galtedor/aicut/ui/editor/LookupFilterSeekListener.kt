/*
 * Sends each strength seek bar change as a ChangeFilterStrengthIntent carrying a copy of the
 * selected segment's lookup filter built with the new progress, after updating the thumb badge.
 * Changes are dropped unless the state is an image edit whose selected segment holds a
 * LookupFilterItem; touch start and stop need no handling.
 */
package com.galtedor.aicut.ui.editor

import android.widget.SeekBar
import com.galtedor.aicut.customviews.CountBadgeDrawable as ThumbDrawable
import com.galtedor.aicut.ui.editor.filter.LookupFilterItem
import com.galtedor.aicut.ui.editor.action.ChangeFilterStrengthIntent
import com.galtedor.aicut.ui.editor.action.ImageEditViewState

class LookupFilterSeekListener(
        private val editorView: EditorView
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        val oldState = editorView.currentState as? ImageEditViewState ?: return
        val oldFilterItem = oldState.selectedSegment.filterItem as? LookupFilterItem ?: return

        val seekBarCountBadgeDrawable = seekBar?.thumb as ThumbDrawable
        seekBarCountBadgeDrawable.setCount(progress)
        EditorView.getIntentSubject(editorView).onNext(ChangeFilterStrengthIntent(LookupFilterItem.copy(oldFilterItem, 0, null, false, progress, null, 23, null), oldState.selectedSegmentType))
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) { }
    override fun onStopTrackingTouch(seekBar: SeekBar?) { }
}
