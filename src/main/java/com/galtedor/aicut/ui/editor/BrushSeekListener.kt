/*
 * Turns brush seek bar movement into a resized brush on the segment view, and shows that view's
 * cursor only while the thumb is being dragged. Progress is ignored while the editor is busy or
 * unless the state is an image edit with a brush detail bar.
 */
package com.galtedor.aicut.ui.editor

import android.widget.SeekBar
import com.galtedor.aicut.R
import com.galtedor.aicut.customviews.BrushSegmentView
import com.galtedor.aicut.customviews.Eraser
import com.galtedor.aicut.customviews.Pen
import com.galtedor.aicut.customviews.CountBadgeDrawable as ThumbDrawable
import com.galtedor.aicut.ui.editor.action.BrushDetailBarState
import com.galtedor.aicut.ui.editor.action.ImageEditViewState

class BrushSeekListener(
        private val editorView: EditorView
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (editorView.isBusy) {
            return
        }

        val oldState = editorView.currentState as? ImageEditViewState ?: return
        val oldBarState = oldState.bottomBar as? BrushDetailBarState ?: return

        val seekBarCountBadgeDrawable = seekBar?.thumb as ThumbDrawable
        seekBarCountBadgeDrawable.setCount(progress)

        // Size grows in steps of 20 from 20 at progress 0; e.g. progress 4 gives 20 * 5 = 100.
        val brushSize = (20f * (progress + 1))

        // Only Pen and Eraser take the new size; any other brush type is passed on unchanged.
        val newBrushType = when (val nonNullBrushType = oldBarState.brushType) {
            is Pen -> nonNullBrushType.copy(brushSize)
            is Eraser -> nonNullBrushType.withSize(brushSize)
            else -> nonNullBrushType
        }
        // The resized brush goes straight to the view; no intent is sent here.
        editorView.findViewById<BrushSegmentView>(R.id.brush_segment_view).setBrushType(newBrushType)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        editorView.findViewById<BrushSegmentView>(R.id.brush_segment_view).setCursorVisibleImmediately(true)
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        editorView.findViewById<BrushSegmentView>(R.id.brush_segment_view).setCursorVisibleImmediately(false)
    }
}
