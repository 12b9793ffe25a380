/*
 * Handles a filter pick from the editor's filter list, doing nothing while the editor is busy or
 * before the edge cover is shown. Outside the detail view it logs the pick as a click and emits a
 * ChangeFilterIntent for the chosen segment type. On the detail view it accepts only lookup
 * filters, syncs the strength seek bar and its badge with the selected segment's stored strength,
 * logs that, and emits an intent switching to the filter detail tab.
 */
package com.galtedor.aicut.ui.editor

import android.widget.SeekBar
import com.galtedor.aicut.R
import com.galtedor.aicut.customviews.CountBadgeDrawable as ThumbDrawable
import com.galtedor.aicut.extensions.AnalyticsEvent
import com.galtedor.aicut.extensions.AnalyticsTracker
import com.galtedor.aicut.extensions.ParamKey
import com.galtedor.aicut.ui.editor.filter.Filter
import com.galtedor.aicut.ui.editor.filter.LookupFilterItem
import com.galtedor.aicut.ui.editor.action.BottomBarTab
import com.galtedor.aicut.ui.editor.action.ChangeBottomBarTabIntent
import com.galtedor.aicut.ui.editor.action.ChangeFilterIntent
import com.galtedor.aicut.ui.editor.action.ImageEditViewState
import com.galtedor.aicut.ui.editor.action.SegmentType

/**
 * filter 선택을 처리함. detail view에서는 강도 조절 탭으로 전환함.
 */
internal class FilterSelectHandler(
        private val editorView: EditorView
) : (Filter, Boolean, SegmentType) -> Unit {
    override fun invoke(selectedFilter: Filter, onDetailView: Boolean, selectedSegmentType: SegmentType) {
        if (editorView.isBusy) {
            return
        }

        if (!editorView.edgeCoverShown) {
            return
        }

        if (!onDetailView) {
            AnalyticsTracker.INSTANCE.logEvent(
                    AnalyticsEvent.FILTER_SELECT_FILTER,
                    EditorView.getScreenName(editorView),
                    ParamKey.FILTER_TYPE to selectedFilter.name,
                    ParamKey.INPUT_TYPE to "click")
            EditorView.getIntentSubject(editorView).onNext(ChangeFilterIntent(
                    selectedFilter, selectedSegmentType))
        } else {
            // Expected on filter detail view.
            if (selectedFilter !is LookupFilterItem) return

            val oldState = editorView.currentState as? ImageEditViewState ?: return
            // Strength is read from the current state's selected segment, not from selectedFilter.
            val newFilterItem = oldState.selectedSegment.filterItem as LookupFilterItem

            val seekBar = editorView.findViewById<SeekBar>(R.id.filter_details_level)
            seekBar.progress = newFilterItem.strength
            val seekBarCountBadgeDrawable = seekBar.thumb as? ThumbDrawable
            // The badge is updated only when the thumb is a CountBadgeDrawable; other thumbs are
            // left alone.
            seekBarCountBadgeDrawable?.setCount(newFilterItem.strength)

            AnalyticsTracker.INSTANCE.logEvent(
                    AnalyticsEvent.FILTER_CLICK_STRENGTH,
                    EditorView.getScreenName(editorView))
            EditorView.getIntentSubject(editorView).onNext(ChangeBottomBarTabIntent(BottomBarTab.FILTER_DETAIL_TAB.INSTANCE))
        }
    }
}
