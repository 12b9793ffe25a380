/*
 * Turns slider progress into a value for the adjustment chosen in the detail bar and sends it as a
 * ChangeAdjustValueIntent through the editor's intent subject, updating the thumb's badge count
 * first. fromUser is not checked, so a progress change made in code also sends an intent.
 */
package com.galtedor.aicut.ui.editor

import android.widget.SeekBar
import com.galtedor.aicut.customviews.CountBadgeDrawable as ThumbDrawable
import com.galtedor.aicut.ui.editor.action.ChangeAdjustValueIntent
import com.galtedor.aicut.ui.editor.action.EditDetailBarState
import com.galtedor.aicut.ui.editor.action.ImageEditViewState

class AdjustLevelSeekListener(
        private val editorView: EditorView
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Changes are dropped while salient extraction is running.
        if (editorView.isBusy) {
            return
        }

        // Only applies when the bottom bar is in its adjust-detail state.
        val oldState = editorView.currentState as? ImageEditViewState ?: return
        val oldBarState = oldState.bottomBar as? EditDetailBarState ?: return

        // A plain cast is used, so a null seekBar or a thumb of another drawable type throws here
        // instead of returning.
        val seekBarCountBadgeDrawable = seekBar?.thumb as ThumbDrawable
        seekBarCountBadgeDrawable.setCount(progress)

        val adjustValueType = oldBarState.adjustTarget

        val adjustValueTypeRange = adjustValueType.range

        // Maps progress 0..100 onto min..min+length. Example: progress 50 with min -1 and length 2
        // gives 0.0.
        val adjustValue = (progress / 100f) * adjustValueTypeRange.length + adjustValueTypeRange.min
        // The segment type comes from the old state, so the value previews on whichever segment is
        // currently selected.
        EditorView.getIntentSubject(editorView).onNext(
                ChangeAdjustValueIntent(
                        adjustValueType,
                        adjustValue,
                        oldState.selectedSegmentType
                )
        )
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) { }
    override fun onStopTrackingTouch(seekBar: SeekBar?) { }
}
