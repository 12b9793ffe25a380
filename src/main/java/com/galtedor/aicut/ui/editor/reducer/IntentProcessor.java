/*
 * Reduces each editor intent to the results the UI renders, reading and updating the shared
 * EditorStore as it goes. process runs in a fixed order. A SelectionIntent first snapshots the
 * store, then one branch of an instanceof chain may change the store and build results. Undo and
 * redo counts are then appended for selections, undo and redo, and a stream is attached for
 * saving. Previews of filter strength, adjustment values and presets emit results without writing
 * to the store, so the matching cancel and apply intents can read the last committed state from
 * it.
 */
package com.galtedor.aicut.ui.editor.reducer;

import android.graphics.Bitmap;

import com.galtedor.aicut.baseMVI.core.ProcessResults;
import com.galtedor.aicut.baseMVI.core.Processor;
import com.galtedor.aicut.ui.editor.EditorStore;
import com.galtedor.aicut.ui.editor.EditorUiMemento;
import com.galtedor.aicut.ui.editor.action.AdjustCompletedResult;
import com.galtedor.aicut.ui.editor.action.AdjustTarget;
import com.galtedor.aicut.ui.editor.action.ApplyAdjustIntent;
import com.galtedor.aicut.ui.editor.action.BottomBarTab;
import com.galtedor.aicut.ui.editor.action.ChangeBottomBarTabIntent;
import com.galtedor.aicut.ui.editor.action.ChangeFilterGroupIntent;
import com.galtedor.aicut.ui.editor.action.ChangeFilterIntent;
import com.galtedor.aicut.ui.editor.action.ChangePresetIntent;
import com.galtedor.aicut.ui.editor.action.ChangeAdjustValueIntent;
import com.galtedor.aicut.ui.editor.action.ChangeToTabResult;
import com.galtedor.aicut.ui.editor.action.ClearSegmentIntent;
import com.galtedor.aicut.ui.editor.action.UndoIntent;
import com.galtedor.aicut.ui.editor.action.DetectedObjectResult;
import com.galtedor.aicut.ui.editor.action.EditIntent;
import com.galtedor.aicut.ui.editor.action.ExitDetailIntent;
import com.galtedor.aicut.ui.editor.action.FilterBundle;
import com.galtedor.aicut.ui.editor.action.FilterGroupChangeResult;
import com.galtedor.aicut.ui.editor.action.FilterSegment;
import com.galtedor.aicut.ui.editor.action.SaveImageIntent;
import com.galtedor.aicut.ui.editor.action.LoadingFinished;
import com.galtedor.aicut.ui.editor.action.MaskUpdate;
import com.galtedor.aicut.ui.editor.action.PresetChangeResult;
import com.galtedor.aicut.ui.editor.action.ObjectDetectedIntent;
import com.galtedor.aicut.ui.editor.action.PresetPreviewIntent;
import com.galtedor.aicut.ui.editor.action.RedoIntent;
import com.galtedor.aicut.ui.editor.action.RegionEdit;
import com.galtedor.aicut.ui.editor.action.RemoveFavoriteFilterIntent;
import com.galtedor.aicut.ui.editor.action.ResetAdjustIntent;
import com.galtedor.aicut.ui.editor.action.SaveResult;
import com.galtedor.aicut.ui.editor.action.SalientSegmentedIntent;
import com.galtedor.aicut.ui.editor.action.SegmentChanged;
import com.galtedor.aicut.ui.editor.action.SegmentType;
import com.galtedor.aicut.ui.editor.action.AddFavoriteFilterIntent;
import com.galtedor.aicut.ui.editor.action.SelectSegmentType;
import com.galtedor.aicut.ui.editor.action.SelectionIntent;
import com.galtedor.aicut.ui.editor.action.StartAction;
import com.galtedor.aicut.ui.editor.action.StartIntent;
import com.galtedor.aicut.ui.editor.action.ToggleTagVisibilityIntent;
import com.galtedor.aicut.ui.editor.action.ToggleTagVisibilityResult;
import com.galtedor.aicut.ui.editor.action.UndoCountChangeResult;
import com.galtedor.aicut.ui.editor.action.UpdateFilterListResult;
import com.galtedor.aicut.ui.editor.action.CancelAdjustImageIntent;
import com.galtedor.aicut.ui.editor.action.CancelChangeFilterIntent;
import com.galtedor.aicut.ui.editor.action.ChangeFilterStrengthIntent;
import com.galtedor.aicut.ui.editor.filter.Filter;
import com.galtedor.aicut.ui.editor.filter.OriginalFilter;
import com.galtedor.aicut.ui.editor.filter.PresetItem;

import io.reactivex.functions.Function;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Turns each EditIntent into a list of immediate results, mutating the EditorStore along the way.
 * Only a SaveImageIntent also gets a deferred result stream.
 */
public final class IntentProcessor implements Processor<EditIntent, SaveResult> {
    /**
     * The one store every branch reads or changes. Undo and redo counts are read from it only
     * after the branch has run.
     */
    private final EditorStore model;

    @Override
    public ProcessResults<SaveResult> process(EditIntent intent) {
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        timber.log.Timber.d("IntentProcessor intent : %s", intent);
        List groupFilters;
        // saveState runs before any branch mutates the store, so the snapshot holds the state from
        // before this intent.
        if(intent instanceof SelectionIntent) {
            this.model.saveState();
        }

        List results;
        if(intent instanceof StartIntent) {
            results = (List)CollectionsKt.listOf((Object)StartAction.INSTANCE);
        } else if(intent instanceof ObjectDetectedIntent) {
            this.model.setObjects(((ObjectDetectedIntent)intent).getObjects());
            // The label and the group filter list are both read after setObjects, so they come
            // from the updated store.
            String label = this.model.getFirstObject().getLabel();
            results = (List)CollectionsKt.listOf(new SaveResult[]{new DetectedObjectResult(label), new UpdateFilterListResult(this.model.getGroupFilters())});
        } else if(intent instanceof SalientSegmentedIntent) {
            Bitmap segmentBitmap = ((SalientSegmentedIntent)intent).getSegmentBitmap();
            // The bitmap is stored so that a later ClearSegmentIntent can emit it again.
            this.model.setBitmap(segmentBitmap);
            results = (List)CollectionsKt.listOf(new LoadingFinished(segmentBitmap));
        } else if(intent instanceof ClearSegmentIntent) {
            Bitmap bm = this.model.getBitmap();
            // With no stored bitmap, this throws a NullPointerException instead of emitting a
            // result.
            if(bm == null) {
                throw new NullPointerException();
            }

            results = (List)CollectionsKt.listOf(new LoadingFinished(bm));
        } else {
            Filter filter;
            // A strength change is a preview: the filter goes straight into a RegionEdit and the
            // store is left as it was.
            if(intent instanceof ChangeFilterStrengthIntent) {
                filter = ((ChangeFilterStrengthIntent)intent).getFilter();
                SegmentType segmentType = ((ChangeFilterStrengthIntent)intent).getSegmentType();
                results = (List)CollectionsKt.listOf(new RegionEdit(filter, segmentType));
            } else if(intent instanceof CancelChangeFilterIntent) {
                // Emits the filter still held by the model, replacing any ChangeFilterStrengthIntent preview,
                // which never wrote to the model.
                filter = this.model.getSegment(((CancelChangeFilterIntent)intent).getSegmentType()).getFilter();
                SegmentType segmentType = ((CancelChangeFilterIntent)intent).getSegmentType();
                results = (List)CollectionsKt.listOf(new RegionEdit(filter, segmentType));
            } else if(intent instanceof ChangeAdjustValueIntent) {
                // The preview starts from the store's masks, not from an earlier preview, so each
                // value change replaces the last one instead of stacking on it.
                Map currentMasks = this.model.getSegment(((ChangeAdjustValueIntent)intent).getSegmentType()).getMasks();
                // The map is presized for the same entry count, and LinkedHashMap keeps the stored
                // key order in the copy.
                int capacity = MapsKt.mapCapacity(currentMasks.size());
                Map updatedMasks = (Map)(new LinkedHashMap(capacity));
                Iterator entries = currentMasks.entrySet().iterator();

                // Only the strength of the intent's target changes.
                while(entries.hasNext()) {
                    Map.Entry entry = (Map.Entry)entries.next();
                    Object key = entry.getKey();
                    AdjustTarget target = (AdjustTarget)entry.getKey();
                    float strength = ((Number)entry.getValue()).floatValue();
                    // Example: stored {A=0.2, B=0.5} with target B and strength 0.9 gives {A=0.2,
                    // B=0.9}. A target that is not among the stored keys is never added.
                    strength = target == ((ChangeAdjustValueIntent)intent).getTarget() ? ((ChangeAdjustValueIntent)intent).getStrength() : strength;
                    updatedMasks.put(key, strength);
                }

                SegmentType segmentType = ((ChangeAdjustValueIntent)intent).getSegmentType();
                results = (List)CollectionsKt.listOf(new MaskUpdate(updatedMasks, segmentType));
            } else {
                Map masks;
                SegmentType segmentType;
                if(intent instanceof ApplyAdjustIntent) {
                    // The new segment is taken from the stored one before the preset is
                    // reset below.
                    FilterSegment segment = FilterSegment.copy(this.model.getSegment(((ApplyAdjustIntent)intent).getSegmentType()), (Filter)null, ((ApplyAdjustIntent)intent).getMasks(), 1, (Object)null);
                    // Setting masks by hand resets the preset to OriginalFilter; the
                    // PresetChangeResult below reports the same preset.
                    this.model.setPreset((PresetItem)OriginalFilter.INSTANCE);
                    // Only the segment named by the intent is replaced. A type matched by no case
                    // falls to default and stores nothing, though the preset has already been
                    // reset.
                    switch(((ApplyAdjustIntent)intent).getSegmentType()) {
                        case WHOLE:
                            this.model.setWholeSegment(segment);
                            break;
                        case SALIENT:
                            this.model.setSalientSegment(segment);
                            break;
                        case BACKGROUND:
                            this.model.setBackgroundSegment(segment);
                            break;
                        default:
                            break;
                    }

                    // The emitted masks are the intent's own, the same ones just written to the
                    // store.
                    masks = ((ApplyAdjustIntent)intent).getMasks();
                    segmentType = ((ApplyAdjustIntent)intent).getSegmentType();
                    results = (List)CollectionsKt.listOf(new SaveResult[]{new MaskUpdate(masks, segmentType), new PresetChangeResult((PresetItem)OriginalFilter.INSTANCE)});
                } else if(intent instanceof CancelAdjustImageIntent) {
                    // Emits the masks the model still holds, discarding ChangeAdjustValueIntent
                    // previews, which never reach the model.
                    masks = this.model.getSegment(((CancelAdjustImageIntent)intent).getSegmentType()).getMasks();
                    segmentType = ((CancelAdjustImageIntent)intent).getSegmentType();
                    results = (List)CollectionsKt.listOf(new MaskUpdate(masks, segmentType));
                } else if(intent instanceof ChangeFilterGroupIntent) {
                    // The group is stored before getGroupFilters is read, so the emitted list
                    // reflects the new group.
                    this.model.setSelectedGroup(((ChangeFilterGroupIntent)intent).getSelectedFilterGroup());
                    results = (List)CollectionsKt.listOf(new SaveResult[]{new FilterGroupChangeResult(((ChangeFilterGroupIntent)intent).getSelectedFilterGroup()), new UpdateFilterListResult(this.model.getGroupFilters())});
                } else if(intent instanceof ChangeFilterIntent) {
                    filter = ((ChangeFilterIntent)intent).getSelectedFilter();
                    // Choosing a filter by hand drops any preset in favor of OriginalFilter,
                    // matching the PresetChangeResult emitted below.
                    this.model.setPreset((PresetItem)OriginalFilter.INSTANCE);
                    // WHOLE writes the filter into all three segments; SALIENT and BACKGROUND each
                    // rewrite only their own.
                    switch(((ChangeFilterIntent)intent).getSegmentType()) {
                        case WHOLE:
                            this.model.setWholeSegment(FilterSegment.copy(this.model.getWholeSegment(), filter, (Map)null, 2, (Object)null));
                            this.model.setSalientSegment(FilterSegment.copy(this.model.getSalientSegment(), filter, (Map)null, 2, (Object)null));
                            this.model.setBackgroundSegment(FilterSegment.copy(this.model.getBackgroundSegment(), filter, (Map)null, 2, (Object)null));
                            break;
                        case SALIENT:
                            this.model.setSalientSegment(FilterSegment.copy(this.model.getSalientSegment(), filter, (Map)null, 2, (Object)null));
                            break;
                        case BACKGROUND:
                            this.model.setBackgroundSegment(FilterSegment.copy(this.model.getBackgroundSegment(), filter, (Map)null, 2, (Object)null));
                            break;
                        default:
                            break;
                    }

                    // A single RegionEdit carries the intent's segment type, even when WHOLE
                    // changed all three segments.
                    results = (List)CollectionsKt.listOf(new SaveResult[]{new RegionEdit(filter, ((ChangeFilterIntent)intent).getSegmentType()), new PresetChangeResult((PresetItem)OriginalFilter.INSTANCE)});
                } else if(intent instanceof ExitDetailIntent) {
                    // Emits the store's current state as a memento without changing the store.
                    EditorUiMemento memento = this.model.createMemento();
                    results = (List)CollectionsKt.listOf(new FilterBundle(memento));
                } else if(intent instanceof PresetPreviewIntent) {
                    // Preview only: the preset's scaled segments are emitted, but nothing is
                    // restored into the store.
                    EditorUiMemento memento = ((PresetPreviewIntent)intent).getPreset().createSegments();
                    results = (List)CollectionsKt.listOf(new FilterBundle(memento));
                } else if(intent instanceof ChangePresetIntent) {
                    PresetItem preset = ((ChangePresetIntent)intent).getSelectedPreset();
                    EditorUiMemento memento = preset.createSegments();
                    // Unlike the preview, the memento is restored into the store and the same
                    // memento is emitted, so the store and the results agree.
                    this.model.restore(memento);
                    results = (List)CollectionsKt.listOf(new SaveResult[]{new FilterBundle(memento), new PresetChangeResult(preset)});
                } else if(intent instanceof ResetAdjustIntent) {
                    // Emits a completion result only; no masks in the store change here.
                    results = (List)CollectionsKt.listOf(AdjustCompletedResult.INSTANCE);
                } else if(intent instanceof ChangeBottomBarTabIntent) {
                    BottomBarTab bottomBarTab = ((ChangeBottomBarTabIntent)intent).getBottomBarTab();
                    results = (List)CollectionsKt.listOf(new ChangeToTabResult(bottomBarTab));
                } else if(intent instanceof UndoIntent) {
                    // Undo and redo return the memento to show. The count result appended below is
                    // read after they run, so it reflects the move.
                    EditorUiMemento memento = this.model.undo();
                    results = (List)CollectionsKt.listOf(new FilterBundle(memento));
                } else if(intent instanceof RedoIntent) {
                    EditorUiMemento memento = this.model.redo();
                    results = (List)CollectionsKt.listOf(new FilterBundle(memento));
                } else if(intent instanceof AddFavoriteFilterIntent) {
                    // The favorite is stored first, then the refreshed group list is emitted.
                    this.model.addFavorite(((AddFavoriteFilterIntent)intent).getFilter());
                    groupFilters = this.model.getGroupFilters();
                    results = (List)CollectionsKt.listOf(new UpdateFilterListResult(groupFilters));
                } else if(intent instanceof RemoveFavoriteFilterIntent) {
                    this.model.removeFavorite(((RemoveFavoriteFilterIntent)intent).getFilter());
                    groupFilters = this.model.getGroupFilters();
                    results = (List)CollectionsKt.listOf(new UpdateFilterListResult(groupFilters));
                } else if(intent instanceof SelectSegmentType) {
                    // Segment selection and tag visibility only echo the intent's value as a
                    // result; neither branch touches the store.
                    SegmentType selectedType = ((SelectSegmentType)intent).getSegmentType();
                    results = (List)CollectionsKt.listOf(new SegmentChanged(selectedType));
                } else if(intent instanceof ToggleTagVisibilityIntent) {
                    boolean turnOn = ((ToggleTagVisibilityIntent)intent).getTurnOn();
                    results = (List)CollectionsKt.listOf(new ToggleTagVisibilityResult(turnOn));
                } else {
                    // Any intent type without a branch throws NoWhenBranchMatchedException, even
                    // after saveState has already run for a SelectionIntent.
                    if(!(intent instanceof SaveImageIntent)) {
                        throw new NoWhenBranchMatchedException();
                    }

                    // A SaveImageIntent has no immediate results; its outcome arrives through
                    // loadResult.
                    results = (List)CollectionsKt.emptyList();
                }
            }
        }

        List undoResults;
        // Undo and redo are matched by equality with their single instances. The counts are read
        // after the branch, so they include this intent's effect.
        if(intent instanceof SelectionIntent || Intrinsics.areEqual(intent, UndoIntent.INSTANCE) || Intrinsics.areEqual(intent, RedoIntent.INSTANCE)) {
            undoResults = (List)CollectionsKt.listOf(new UndoCountChangeResult(this.model.getUndoCount(), this.model.getRedoCount()));
        } else {
            undoResults = (List)CollectionsKt.emptyList();
        }

        io.reactivex.Observable noLoad = null;
        io.reactivex.Observable loadResult;
        if(intent instanceof SaveImageIntent) {
            // Only a SaveImageIntent supplies a stream; ResultMapper turns its pair into an
            // ImageSavedResult.
            loadResult = this.model.saveImage(((SaveImageIntent)intent).getImage()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).toObservable().map((Function)(new ResultMapper(intent)));
        } else {
            // Every other intent hands a null stream to ProcessResults.
            loadResult = noLoad;
        }

        // Branch results come first and the undo count result last, in the order the list is
        // built.
        List combined = CollectionsKt.plus(results, undoResults);
        return new ProcessResults(combined, loadResult);
    }

    public IntentProcessor(EditorStore model) {
        // A null store is rejected when the processor is built, before any intent is processed.
        Intrinsics.checkParameterIsNotNull(model, "model");
        this.model = model;
    }
}
