/*
 * Computes the editor's next view state from the current state and one incoming result. A start
 * action moves the state from idle to detecting. A detected object moves it from detecting to
 * image editing, and a saved image moves it from image editing to a saved-file state, which is
 * then returned unchanged. Inside image editing, each result rebuilds the state through copy and
 * sets only the one or few fields that result concerns. Results aimed at one segment pick the
 * whole, salient or background segment through the ordinal tables in ModeSwitchMap.
 */
package com.galtedor.aicut.ui.editor.reducer;

import com.galtedor.aicut.baseMVI.core.Reducer;
import com.galtedor.aicut.ui.editor.filter.Filter;
import com.galtedor.aicut.ui.editor.filter.PresetRegistry;
import com.galtedor.aicut.ui.editor.action.AdjustCompletedResult;
import com.galtedor.aicut.ui.editor.action.BarState;
import com.galtedor.aicut.ui.editor.action.BottomBarTab;
import com.galtedor.aicut.ui.editor.action.BrushDetailBarState;
import com.galtedor.aicut.ui.editor.action.ChangeToTabResult;
import com.galtedor.aicut.ui.editor.action.FilterDetailBarState;
import com.galtedor.aicut.ui.editor.action.PresetDetailBarState;
import com.galtedor.aicut.ui.editor.action.DetectedObjectResult;
import com.galtedor.aicut.ui.editor.action.DetectingViewState;
import com.galtedor.aicut.ui.editor.action.EditDetailBarState;
import com.galtedor.aicut.ui.editor.action.FileSavedViewState;
import com.galtedor.aicut.ui.editor.action.FilterBundle;
import com.galtedor.aicut.ui.editor.action.FilterGroupChangeResult;
import com.galtedor.aicut.ui.editor.action.FilterSegment;
import com.galtedor.aicut.ui.editor.action.IdleViewState;
import com.galtedor.aicut.ui.editor.action.ImageEditViewState;
import com.galtedor.aicut.ui.editor.action.ImageSavedResult;
import com.galtedor.aicut.ui.editor.action.LoadingFinished;
import com.galtedor.aicut.ui.editor.action.MaskUpdate;
import com.galtedor.aicut.ui.editor.action.PresetChangeResult;
import com.galtedor.aicut.ui.editor.action.PresetSelectBarState;
import com.galtedor.aicut.ui.editor.action.RegionEdit;
import com.galtedor.aicut.ui.editor.action.SaveResult;
import com.galtedor.aicut.ui.editor.action.SegmentChanged;
import com.galtedor.aicut.ui.editor.action.FilterSelectBarState;
import com.galtedor.aicut.ui.editor.action.EditSelectBarState;
import com.galtedor.aicut.ui.editor.action.StartAction;
import com.galtedor.aicut.ui.editor.action.ToggleTagVisibilityResult;
import com.galtedor.aicut.ui.editor.action.UndoCountChangeResult;
import com.galtedor.aicut.ui.editor.action.UpdateFilterListResult;
import com.galtedor.aicut.ui.editor.action.ViewState;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import java.util.Iterator;
import java.util.List;

/**
 * Has no fields, so one instance can serve any number of reduce calls; each call returns either
 * the unchanged prevState or a newly built state.
 */
public final class EditorReducer implements Reducer<SaveResult, ViewState> {
   @Override
   public ViewState reduce(ViewState prevState, SaveResult newResult) {
      // Starts as the previous state so that any result a state does not react to, such as a start
      // action while detecting, leaves the state as it was.
      ViewState nextState = prevState;
      // Intrinsics.areEqual is a null-tolerant equals, so the idle singleton matches by value;
      // only a start action moves the state out of idle.
      if (Intrinsics.areEqual(prevState, IdleViewState.INSTANCE)) {
         if (Intrinsics.areEqual(newResult, StartAction.INSTANCE)) {
            // Detection begins with its first flag false and no load result; the LoadingFinished
            // copy below later sets that flag to true and stores the result.
            nextState = new DetectingViewState(false, null, 3, null);
         }
      } else if (prevState instanceof DetectingViewState) {
         if (newResult instanceof LoadingFinished) {
            // Stays in the detecting state and only records that loading finished, together with
            // its result; the editor is not entered until an object is detected.
            nextState = ((DetectingViewState)prevState).copy(true, ((LoadingFinished)newResult).getLoadResult());
         } else if (newResult instanceof DetectedObjectResult) {
            // Enters editing with the detected object's best label and the detecting state's
            // segment bitmap, leaving every other editing field unset.
            nextState = new ImageEditViewState(((DetectedObjectResult)newResult).getBestObjectLabel(), null, null, null, null, ((DetectingViewState)prevState).getSegmentBitmap(), false, false, false, 0, 0, null, null, null, null, null, 65502, null);
         }
      } else if (prevState instanceof ImageEditViewState) {
         // A repeated start action or a late detection result while editing is ignored, and the
         // previous editing state is returned.
         if (!Intrinsics.areEqual(newResult, StartAction.INSTANCE) && !(newResult instanceof DetectedObjectResult)) {
            if (newResult instanceof LoadingFinished) {
               // A load that finishes after editing began overwrites the field that the detection
               // transition filled from the segment bitmap; filters, segments and bars are not
               // touched.
               nextState = ImageEditViewState.copy((ImageEditViewState)prevState, null, null, null, null, null, ((LoadingFinished)newResult).getLoadResult(), false, false, false, 0, 0, null, null, null, null, null, 65503, null);
            } else if (newResult instanceof ImageSavedResult) {
               ImageSavedResult savedResult = (ImageSavedResult)newResult;
               // The whole editing state is kept inside the saved-file state; once saved, no
               // result changes that state in this reducer.
               nextState = new FileSavedViewState(savedResult.getPath(), savedResult.getObjectLabel(), savedResult.getLabels(), prevState);
            } else if (newResult instanceof ToggleTagVisibilityResult) {
               // Only the tag visibility flag changes, following the result's turnOn value.
               nextState = ImageEditViewState.copy((ImageEditViewState)prevState, null, null, null, null, null, null, false, ((ToggleTagVisibilityResult)newResult).getTurnOn(), false, 0, 0, null, null, null, null, null, 65407, null);
            } else if (newResult instanceof FilterGroupChangeResult) {
               // Replaces only the active filter group; the segments keep their current filters.
               nextState = ImageEditViewState.copy((ImageEditViewState)prevState, null, null, ((FilterGroupChangeResult)newResult).getFilterGroup(), null, null, null, false, false, false, 0, 0, null, null, null, null, null, 65531, null);
            } else {
               ImageEditViewState updated;
               FilterSegment segment;
               if (newResult instanceof RegionEdit) {
                  RegionEdit regionEdit = (RegionEdit)newResult;
                  // The ModeSwitchMap table turns the segment type into 1 for whole, 2 for salient
                  // and 3 for background; any other value reaches the default branch and throws.
                  switch(ModeSwitchMap.segmentTypeOrdinalsA[regionEdit.getSegmentType().ordinal()]) {
                  case 1:
                     segment = ((ImageEditViewState)prevState).getWholeSegment();
                     // A filter applied to the whole image is also written into the salient and
                     // background segments, so all three end up with the same filter and only
                     // their filters change.
                     updated = ImageEditViewState.copy((ImageEditViewState)prevState, null, null, null, null, null, null, false, false, false, 0, 0, null, null, FilterSegment.copy(segment, regionEdit.getFilter(), null, 2, null), FilterSegment.copy(((ImageEditViewState)prevState).getSalientSegment(), regionEdit.getFilter(), null, 2, null), FilterSegment.copy(((ImageEditViewState)prevState).getBackgroundSegment(), regionEdit.getFilter(), null, 2, null), 8191, null);
                     break;
                  case 2:
                     segment = ((ImageEditViewState)prevState).getSalientSegment();
                     // A salient or background edit touches just that one segment, so a later
                     // whole edit overwrites it again.
                     updated = ImageEditViewState.copy((ImageEditViewState)prevState, null, null, null, null, null, null, false, false, false, 0, 0, null, null, null, FilterSegment.copy(segment, regionEdit.getFilter(), null, 2, null), null, 49151, null);
                     break;
                  case 3:
                     segment = ((ImageEditViewState)prevState).getBackgroundSegment();
                     updated = ImageEditViewState.copy((ImageEditViewState)prevState, null, null, null, null, null, null, false, false, false, 0, 0, null, null, null, null, FilterSegment.copy(segment, regionEdit.getFilter(), null, 2, null), 32767, null);
                     break;
                  default:
                     throw new NoWhenBranchMatchedException();
                  }

                  nextState = updated;
               } else if (newResult instanceof MaskUpdate) {
                  MaskUpdate maskUpdate = (MaskUpdate)newResult;
                  // Mask updates use the same segment choice as region edits, but they change only
                  // the mask of the chosen segment and never spread to the others, not even for
                  // the whole segment.
                  switch(ModeSwitchMap.segmentTypeOrdinalsB[maskUpdate.getSegmentType().ordinal()]) {
                  case 1:
                     segment = FilterSegment.copy(((ImageEditViewState)prevState).getWholeSegment(), null, maskUpdate.getMask(), 1, null);
                     updated = ImageEditViewState.copy((ImageEditViewState)prevState, null, null, null, null, null, null, false, false, false, 0, 0, null, null, segment, null, null, 57343, null);
                     break;
                  case 2:
                     segment = FilterSegment.copy(((ImageEditViewState)prevState).getSalientSegment(), null, maskUpdate.getMask(), 1, null);
                     updated = ImageEditViewState.copy((ImageEditViewState)prevState, null, null, null, null, null, null, false, false, false, 0, 0, null, null, null, segment, null, 49151, null);
                     break;
                  case 3:
                     segment = FilterSegment.copy(((ImageEditViewState)prevState).getBackgroundSegment(), null, maskUpdate.getMask(), 1, null);
                     updated = ImageEditViewState.copy((ImageEditViewState)prevState, null, null, null, null, null, null, false, false, false, 0, 0, null, null, null, null, segment, 32767, null);
                     break;
                  default:
                     throw new NoWhenBranchMatchedException();
                  }

                  nextState = updated;
               } else if (newResult instanceof PresetChangeResult) {
                  // Swaps the preset alone; unlike a filter bundle, it leaves all three segments
                  // as they are.
                  nextState = ImageEditViewState.copy((ImageEditViewState)prevState, null, ((PresetChangeResult)newResult).getPreset(), null, null, null, null, false, false, false, 0, 0, null, null, null, null, null, 65533, null);
               } else if (Intrinsics.areEqual(newResult, AdjustCompletedResult.INSTANCE)) {
                  // Makes the bar stored as previous the current bottom bar again, which closes
                  // whatever bar an earlier tab change opened.
                  nextState = ImageEditViewState.copy((ImageEditViewState)prevState, null, null, null, null, null, null, false, false, false, 0, 0, null, ((ImageEditViewState)prevState).getPrevBottomBar(), null, null, null, 61439, null);
               } else if (newResult instanceof ChangeToTabResult) {
                  ChangeToTabResult tabResult = (ChangeToTabResult)newResult;
                  BottomBarTab tab = tabResult.getBottomBarTab();
                  BarState barState;
                  if (Intrinsics.areEqual(tab, BottomBarTab.PRESET_SELECT_TAB.INSTANCE)) {
                     // A new preset selection bar, filled with all initial presets from
                     // PresetRegistry, is built on every switch. The other tabs map either to
                     // singleton bar states or to bars that carry the tab's adjust target or brush
                     // type.
                     barState = new PresetSelectBarState(PresetRegistry.INSTANCE.getAllInitialPresets());
                  } else if (Intrinsics.areEqual(tab, BottomBarTab.PRESET_DETAIL_TAB.INSTANCE)) {
                     barState = PresetDetailBarState.INSTANCE;
                  } else if (Intrinsics.areEqual(tab, BottomBarTab.FILTER_SELECT_TAB.INSTANCE)) {
                     barState = FilterSelectBarState.INSTANCE;
                  } else if (Intrinsics.areEqual(tab, BottomBarTab.FILTER_DETAIL_TAB.INSTANCE)) {
                     barState = FilterDetailBarState.INSTANCE;
                  } else if (Intrinsics.areEqual(tab, BottomBarTab.EDIT_SELECT_TAB.INSTANCE)) {
                     barState = EditSelectBarState.INSTANCE;
                  } else if (tab instanceof BottomBarTab.EDIT_DETAIL_TAB) {
                     barState = new EditDetailBarState(((BottomBarTab.EDIT_DETAIL_TAB)tabResult.getBottomBarTab()).getAdjustTarget());
                  } else {
                     if (!(tab instanceof BottomBarTab.EDIT_BRUSH_TAB)) {
                        // Each known tab kind has its own branch above, so reaching this point
                        // means the tab is some other BottomBarTab subtype.
                        throw new NoWhenBranchMatchedException();
                     }

                     barState = new BrushDetailBarState(((BottomBarTab.EDIT_BRUSH_TAB)tabResult.getBottomBarTab()).getBrushType());
                  }

                  // Bars are compared by runtime class, not by content. For example, going from
                  // the edit selection bar to an edit detail bar for one target stores the
                  // selection bar as previous. Opening a detail bar for another target then keeps
                  // the selection bar as previous, so AdjustCompletedResult returns to the
                  // selection bar rather than to the first detail bar.
                  KClass<?> barClass = Reflection.getOrCreateKotlinClass(barState.getClass());
                  ImageEditViewState editState = (ImageEditViewState)prevState;
                  // Switching within the same kind of bar keeps the earlier previous bar
                  nextState = ImageEditViewState.copy(editState, null, null, null, null, null, null, false, false, false, 0, 0, Intrinsics.areEqual(barClass, Reflection.getOrCreateKotlinClass(editState.getBottomBar().getClass())) ? editState.getPrevBottomBar() : editState.getBottomBar(), barState, null, null, null, 59391, null);
               } else if (newResult instanceof FilterBundle) {
                  FilterBundle bundle = (FilterBundle)newResult;
                  // Applies a filter bundle in one step: its preset and all three of its segments
                  // replace the current ones together.
                  nextState = ImageEditViewState.copy((ImageEditViewState)prevState, null, bundle.getBundle().getPreset(), null, null, null, null, false, false, false, 0, 0, null, null, bundle.getBundle().getWholeSegment(), bundle.getBundle().getSalientSegment(), bundle.getBundle().getBackgroundSegment(), 8189, null);
               } else if (newResult instanceof UpdateFilterListResult) {
                  List newFilters = ((UpdateFilterListResult)newResult).getFilters();
                  ImageEditViewState editState = (ImageEditViewState)prevState;
                  // The selected segment's filter is the one looked up by id in the new list, and
                  // it is also the value kept when no filter in the list shares its id.
                  Filter fallbackFilter = editState.getSelectedSegment().getFilter();
                  timber.log.Timber.d("NewFilters = %s", new Object[]{newFilters});
                  Iterator iterator;
                  Object match;
                  Filter found;
                  // The lookup result is written into the segment named by the state's segment
                  // type. For example, if the selected filter has id 4 and the new list holds a
                  // filter with id 4, that list entry replaces it. If the list has no id 4, or is
                  // empty, the old filter stays.
                  switch(ModeSwitchMap.segmentTypeOrdinalsC[editState.getSegmentType().ordinal()]) {
                  case 1:
                     segment = editState.getWholeSegment();
                     iterator = newFilters.iterator();
                     // A linear search that stops at the first filter with an equal id; match is
                     // left null once the iterator runs out without one.
                     do {
                        if (!iterator.hasNext()) {
                           match = null;
                           break;
                        }

                        match = iterator.next();
                     } while(((Filter)match).getId() != fallbackFilter.getId());

                     found = (Filter)match;
                     updated = ImageEditViewState.copy(editState, null, null, null, null, null, null, false, false, false, 0, 0, null, null, FilterSegment.copy(segment, found != null ? found : fallbackFilter, null, 2, null), null, null, 57343, null);
                     break;
                  case 2:
                     segment = editState.getSalientSegment();
                     iterator = newFilters.iterator();
                     do {
                        if (!iterator.hasNext()) {
                           match = null;
                           break;
                        }

                        match = iterator.next();
                     } while(((Filter)match).getId() != fallbackFilter.getId());

                     found = (Filter)match;
                     updated = ImageEditViewState.copy(editState, null, null, null, null, null, null, false, false, false, 0, 0, null, null, null, FilterSegment.copy(segment, found != null ? found : fallbackFilter, null, 2, null), null, 49151, null);
                     break;
                  case 3:
                     segment = editState.getBackgroundSegment();
                     iterator = newFilters.iterator();
                     do {
                        if (!iterator.hasNext()) {
                           match = null;
                           break;
                        }

                        match = iterator.next();
                     } while(((Filter)match).getId() != fallbackFilter.getId());

                     found = (Filter)match;
                     updated = ImageEditViewState.copy(editState, null, null, null, null, null, null, false, false, false, 0, 0, null, null, null, null, FilterSegment.copy(segment, found != null ? found : fallbackFilter, null, 2, null), 32767, null);
                     break;
                  default:
                     throw new NoWhenBranchMatchedException();
                  }

                  // A second copy stores the new list itself on top of the segment update, so the
                  // state holds both the refreshed list and the refreshed segment filter.
                  updated = ImageEditViewState.copy(updated, null, null, null, newFilters, null, null, false, false, false, 0, 0, null, null, null, null, null, 65527, null);
                  nextState = updated;
               } else if (newResult instanceof SegmentChanged) {
                  SegmentChanged segmentChanged = (SegmentChanged)newResult;
                  timber.log.Timber.d("Segment Changed %s", new Object[]{segmentChanged.getSegmentType()});
                  // Only the segment type field changes; no segment's filter or mask changes here,
                  // but later filter-list updates go to the segment of this type.
                  nextState = ImageEditViewState.copy((ImageEditViewState)prevState, null, null, null, null, segmentChanged.getSegmentType(), null, false, false, false, 0, 0, null, null, null, null, null, 65519, null);
               } else {
                  if (!(newResult instanceof UndoCountChangeResult)) {
                     throw new NoWhenBranchMatchedException();
                  }

                  UndoCountChangeResult undoResult = (UndoCountChangeResult)newResult;
                  // Both counters are taken as given from the result; the reducer keeps no undo
                  // history of its own.
                  nextState = ImageEditViewState.copy((ImageEditViewState)prevState, null, null, null, null, null, null, false, false, false, undoResult.getUndoCount(), undoResult.getRedoCount(), null, null, null, null, null, 63999, null);
               }
            }
         }
      } else if (!(prevState instanceof FileSavedViewState)) {
         // Any state other than idle, detecting, editing or saved-file throws here, while a
         // saved-file state falls through and is returned unchanged for every result.
         throw new NoWhenBranchMatchedException();
      }

      return nextState;
   }
}
