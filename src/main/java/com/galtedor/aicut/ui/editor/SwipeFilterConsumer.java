/*
 * Turns a horizontal swipe into the next or previous choice in whichever bar is open, filter or
 * preset. It logs an analytics event with input type swipe, then sends the choice as an intent on
 * EditorView's intent subject. Both bars cycle through list indexes with -1 as an extra slot
 * before the first item, mapped to NoFilter or OriginalFilter. Outside the image-edit state, in
 * any other bar state, or for an anchor that is neither LEFT nor RIGHT, nothing is sent.
 */
package com.galtedor.aicut.ui.editor;

import com.galtedor.aicut.customtypes.Anchor;
import com.galtedor.aicut.extensions.AnalyticsTracker;
import com.galtedor.aicut.extensions.AnalyticsEvent;
import com.galtedor.aicut.extensions.ParamKey;
import com.galtedor.aicut.ui.editor.filter.NoFilter;
import com.galtedor.aicut.ui.editor.filter.Filter;
import com.galtedor.aicut.ui.editor.filter.OriginalFilter;
import com.galtedor.aicut.ui.editor.filter.PresetItem;
import com.galtedor.aicut.ui.editor.action.BarState;
import com.galtedor.aicut.ui.editor.action.ImageEditViewState;
import com.galtedor.aicut.ui.editor.action.ViewState;
import com.galtedor.aicut.ui.editor.action.FilterBarState;
import com.galtedor.aicut.ui.editor.action.PresetSelectBarState;
import com.galtedor.aicut.ui.editor.action.ChangeFilterIntent;
import com.galtedor.aicut.ui.editor.action.ChangePresetIntent;
import io.reactivex.functions.Consumer;
import java.util.List;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.sequences.SequencesKt;

final class SwipeFilterConsumer<T> implements Consumer<Anchor> {
    final /* synthetic */ EditorView view;

    @Override
    public final void accept(Anchor direction) {
        ViewState state = this.view.getCurrentState();
        if (!(state instanceof ImageEditViewState)) {
            state = null;
        }
        ImageEditViewState editingState = (ImageEditViewState) state;
        if (editingState != null) {
            BarState barState = editingState.getBottomBarState();
            int indexOf;
            if (barState instanceof FilterBarState) {
                // Found by id, as the render finds it (a changed strength keeps the id). -1 when
                // the current filter is not in the list, so a LEFT swipe then selects the first.
                indexOf = SequencesKt.indexOf(SequencesKt.map(CollectionsKt.asSequence(editingState.getFilters()), FilterIdSelector.INSTANCE), editingState.getSelectedSegment().getFilter().getId());
                // LEFT moves forward in the list and RIGHT moves back.
                if (direction instanceof Anchor.LR.LEFT) {
                    indexOf++;
                } else if (direction instanceof Anchor.LR.RIGHT) {
                    indexOf--;
                } else {
                    return;
                }
                // -1 stands for "no filter" and wraps around both ends
                if (indexOf < -1) {
                    indexOf = editingState.getFilters().size() - 1;
                } else if (indexOf >= editingState.getFilters().size()) {
                    indexOf = -1;
                }
                Filter filterItem = (Filter) (indexOf == -1 ? NoFilter.INSTANCE : editingState.getFilters().get(indexOf));
                AnalyticsTracker.INSTANCE.logEvent(AnalyticsEvent.FILTER_SELECT_FILTER, EditorView.getScreenName(this.view),
                        new Pair(ParamKey.FILTER_TYPE, filterItem.getName()), new Pair(ParamKey.INPUT_TYPE, "swipe"));
                // The intent carries the current segment type along with the chosen filter.
                EditorView.getIntentSubject(this.view).onNext(new ChangeFilterIntent(filterItem, editingState.getSegmentType()));
            } else if (barState instanceof PresetSelectBarState) {
                List presets = ((PresetSelectBarState) editingState.getBottomBarState()).getPresetItems();
                // Presets are located by equality, not by id. A preset missing from the list
                // counts as -1, so LEFT then selects the first.
                int current = CollectionsKt.indexOf(presets, editingState.getSelectedPreset());
                if (direction instanceof Anchor.LR.LEFT) {
                    indexOf = current + 1;
                } else if (direction instanceof Anchor.LR.RIGHT) {
                    indexOf = current - 1;
                } else {
                    return;
                }
                // -1 stands for "no preset" and wraps around both ends
                if (indexOf < -1) {
                    indexOf = presets.size() - 1;
                } else if (indexOf >= presets.size()) {
                    indexOf = -1;
                }
                PresetItem preset = (PresetItem) (indexOf == -1 ? OriginalFilter.INSTANCE : presets.get(indexOf));
                AnalyticsTracker.INSTANCE.logEvent(AnalyticsEvent.PRESET_SELECT_PRESET, EditorView.getScreenName(this.view),
                        new Pair(ParamKey.PRESET_TYPE, preset.getUniqueName()), new Pair(ParamKey.INPUT_TYPE, "swipe"));
                EditorView.getIntentSubject(this.view).onNext(new ChangePresetIntent(preset));
            }
        }
    }

    SwipeFilterConsumer(EditorView editorView) {
        this.view = editorView;
    }
}
