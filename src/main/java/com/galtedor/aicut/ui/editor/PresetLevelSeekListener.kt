/*
 * Sends each preset level seek bar change as a preview intent carrying a copy of the displayed
 * NamedPresetItem built with the new progress, after updating the thumb badge. Changes are dropped
 * unless the state is an image edit displaying a NamedPresetItem; touch start and stop need no
 * handling.
 */
package com.galtedor.aicut.ui.editor

import android.widget.SeekBar
import com.galtedor.aicut.customviews.CountBadgeDrawable as ThumbDrawable
import com.galtedor.aicut.ui.editor.filter.NamedPresetItem
import com.galtedor.aicut.ui.editor.action.PresetPreviewIntent as ChangePresetStrengthIntent
import com.galtedor.aicut.ui.editor.action.ImageEditViewState

class PresetLevelSeekListener(
        val editorView: EditorView
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        val oldState = editorView.currentState as? ImageEditViewState ?: return
        val oldFilterItem = oldState.displayPresetItem as? NamedPresetItem ?: return

        val seekBarCountBadgeDrawable = seekBar?.thumb as ThumbDrawable
        seekBarCountBadgeDrawable.setCount(progress)
        EditorView.getIntentSubject(editorView).onNext(ChangePresetStrengthIntent(NamedPresetItem.copy(oldFilterItem, null, 0, 0, progress, null, null, null, 119, null)))
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) { }
    override fun onStopTrackingTouch(seekBar: SeekBar?) { }
}
