/*
 * Runs the editor's state loop without views. A PublishSubject feeds EditIntents into an
 * EditorViewModel built from the real IntentProcessor, EditorStore and EditorReducer, and a
 * subscriber stores each emitted ViewState in a field. setUp swaps the io and main-thread
 * schedulers for trampoline, so each intent is reduced on the calling thread before send returns,
 * and send can read the newest state at once. open walks the start, mask and label intents into
 * the first ImageEditViewState; each test then sends intents and checks filters, presets, segment
 * adjustments and the bottom bar.
 */
package com.galtedor.aicut.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;

import com.galtedor.aicut.customtypes.ScoredLabel;
import com.galtedor.aicut.ui.editor.EditorStore;
import com.galtedor.aicut.ui.editor.EditorViewModel;
import com.galtedor.aicut.ui.editor.action.AdjustTarget;
import com.galtedor.aicut.ui.editor.action.ApplyAdjustIntent;
import com.galtedor.aicut.ui.editor.action.BottomBarTab;
import com.galtedor.aicut.ui.editor.action.CancelAdjustImageIntent;
import com.galtedor.aicut.ui.editor.action.CancelChangeFilterIntent;
import com.galtedor.aicut.ui.editor.action.ChangeBottomBarTabIntent;
import com.galtedor.aicut.ui.editor.action.ChangeFilterStrengthIntent;
import com.galtedor.aicut.ui.editor.action.ChangeFilterIntent;
import com.galtedor.aicut.ui.editor.action.ChangePresetIntent;
import com.galtedor.aicut.ui.editor.action.ChangeAdjustValueIntent;
import com.galtedor.aicut.ui.editor.action.FilterDetailBarState;
import com.galtedor.aicut.ui.editor.action.DetectingViewState;
import com.galtedor.aicut.ui.editor.action.EditIntent;
import com.galtedor.aicut.ui.editor.action.ExitDetailIntent;
import com.galtedor.aicut.ui.editor.action.ImageEditViewState;
import com.galtedor.aicut.ui.editor.action.ObjectDetectedIntent;
import com.galtedor.aicut.ui.editor.action.PresetPreviewIntent;
import com.galtedor.aicut.ui.editor.action.PresetSelectBarState;
import com.galtedor.aicut.ui.editor.action.ResetAdjustIntent;
import com.galtedor.aicut.ui.editor.action.SalientSegmentedIntent;
import com.galtedor.aicut.ui.editor.action.SegmentType;
import com.galtedor.aicut.ui.editor.action.FilterSelectBarState;
import com.galtedor.aicut.ui.editor.action.SelectSegmentType;
import com.galtedor.aicut.ui.editor.action.StartIntent;
import com.galtedor.aicut.ui.editor.action.ToggleTagVisibilityIntent;
import com.galtedor.aicut.ui.editor.action.ViewState;
import com.galtedor.aicut.ui.editor.filter.Filter;
import com.galtedor.aicut.ui.editor.filter.LookupFilterItem;
import com.galtedor.aicut.ui.editor.filter.NamedPresetItem;
import com.galtedor.aicut.ui.editor.filter.NoFilter;
import com.galtedor.aicut.ui.editor.filter.OriginalFilter;
import com.galtedor.aicut.ui.editor.filter.PresetRegistry;
import com.galtedor.aicut.ui.editor.reducer.EditorReducer;
import com.galtedor.aicut.ui.editor.reducer.IntentProcessor;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The editor's rules through the real EditorViewModel loop: IntentProcessor, EditorReducer and EditorStore. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorModelTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A PublishSubject replays nothing, so the view model is bound before the first intent is
     * sent.
     */
    private final PublishSubject<EditIntent> intents = PublishSubject.create();
    /**
     * Written by the states subscription; it holds the last ViewState emitted.
     */
    private ViewState state;
    private EditorViewModel viewModel;
    private Disposable states;

    @Before
    public void setUp() {
        // Trampoline runs scheduled work immediately on the caller, which makes every send
        // synchronous.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        // Resetting keeps the trampoline from leaking into other test classes.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** Opens the editor as the view does: start, the mask, then the classifier's labels. */
    private ImageEditViewState open() throws Throwable {
        viewModel = new EditorViewModel(new IntentProcessor(new EditorStore(app)), new EditorReducer());
        // Subscribed before any intent is bound, so the first emitted states reach the field.
        states = viewModel.observeStates().subscribe(s -> state = s);
        viewModel.bindIntents(intents);
        // StartIntent alone leaves the editor detecting, so send returns null here because the
        // state is not yet an ImageEditViewState.
        send(StartIntent.INSTANCE);
        assertTrue(state instanceof DetectingViewState);
        // An empty 8 by 8 bitmap is enough, because the test only checks that this very instance
        // comes back.
        Bitmap mask = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        send(new SalientSegmentedIntent(mask));
        assertTrue(((DetectingViewState) state).isSegmented());
        // "cat" is both first in the list and the highest scored, so it is the expected object
        // label either way.
        ImageEditViewState edit = send(new ObjectDetectedIntent(Arrays.asList(new ScoredLabel(1, "cat", 0.9f), new ScoredLabel(2, "dog", 0.1f))));
        assertEquals("cat", edit.getObjectLabel());
        assertSame(mask, edit.getSegmentBitmap());
        return edit;
    }

    private ImageEditViewState send(EditIntent intent) {
        intents.onNext(intent);
        // Returns null for any other state, so callers that chain on the result depend on the
        // editor already being in editing.
        return state instanceof ImageEditViewState ? (ImageEditViewState) state : null;
    }

    private static int strength(Filter filter) {
        // Throws ClassCastException for filters that are not lookup items, such as NoFilter.
        return ((LookupFilterItem) filter).getStrength();
    }

    @Test
    public void openListsFiltersAndSegmentTagsAndTabsFollow() throws Throwable {
        ImageEditViewState s = open();
        // The opened editor lists 30 filters.
        assertEquals(30, s.getFilterList().size());
        assertEquals(SegmentType.SALIENT, send(new SelectSegmentType(SegmentType.SALIENT)).getSelectedSegmentType());
        assertFalse(send(new ToggleTagVisibilityIntent(false)).isAllOverlayShown());
        s = send(new ChangeBottomBarTabIntent(BottomBarTab.FILTER_SELECT_TAB.INSTANCE));
        assertSame(FilterSelectBarState.INSTANCE, s.getBottomBar());
        // The previous bar is the preset bar the editor opens with.
        assertTrue(s.getPrevBottomBar() instanceof PresetSelectBarState);
        s = send(new ChangeBottomBarTabIntent(BottomBarTab.FILTER_DETAIL_TAB.INSTANCE));
        assertSame(FilterDetailBarState.INSTANCE, s.getBottomBar());
        // Resetting adjustments from the detail bar returns to the filter select bar.
        assertSame(FilterSelectBarState.INSTANCE, send(ResetAdjustIntent.INSTANCE).getBottomBar());
    }

    @Test
    public void presetStrengthPreviewCancelAndConfirm() throws Throwable {
        open();
        NamedPresetItem colorPop = PresetRegistry.INSTANCE.getAllInitialPresets().get(1);
        ImageEditViewState s = send(new ChangePresetIntent(colorPop));
        assertSame(colorPop, s.getDisplayPresetItem());
        // Applying this preset sets the object's lookup strength to 65.
        assertEquals(65, strength(s.getSalientSegment().getFilter()));
        // A copy of the same preset with strength 40, sent only as a preview.
        NamedPresetItem weaker = NamedPresetItem.copy(colorPop, null, 0, 0, 40, null, null, null, 119, null);
        s = send(new PresetPreviewIntent(weaker));
        // Previewing at 40 scales the object's 65 to 26, that is 65 times 40 over 100, and the
        // background reads 32.
        assertEquals(26, strength(s.getSalientSegment().getFilter()));
        assertEquals(32, strength(s.getBackgroundSegment().getFilter()));
        // Leaving the detail without confirming drops the preview, so the strength returns to 65
        // and the original preset shows again.
        s = send(ExitDetailIntent.INSTANCE);
        assertEquals(65, strength(s.getSalientSegment().getFilter()));
        assertSame(colorPop, s.getDisplayPresetItem());
        s = send(new PresetPreviewIntent(weaker));
        // Confirming with the previewed item keeps the scaled strengths after exit, and the
        // displayed preset now carries strength 40.
        send(new ChangePresetIntent(s.getDisplayPresetItem()));
        s = send(ExitDetailIntent.INSTANCE);
        assertEquals(26, strength(s.getSalientSegment().getFilter()));
        assertEquals(40, ((NamedPresetItem) s.getDisplayPresetItem()).getStrength());
    }

    @Test
    public void filterOnOneSegmentOrWholeWithStrength() throws Throwable {
        List<? extends Filter> filters = open().getFilterList();
        LookupFilterItem pt4 = (LookupFilterItem) filters.get(3);
        // A filter on the salient segment alone leaves the background and whole segments
        // unfiltered and shows OriginalFilter as the preset.
        ImageEditViewState s = send(new ChangeFilterIntent(pt4, SegmentType.SALIENT));
        assertEquals(pt4, s.getSalientSegment().getFilter());
        assertSame(NoFilter.INSTANCE, s.getBackgroundSegment().getFilter());
        assertSame(NoFilter.INSTANCE, s.getWholeSegment().getFilter());
        assertSame(OriginalFilter.INSTANCE, s.getDisplayPresetItem());
        // A copy of the same filter with strength 30, applied as a strength change on the salient
        // segment.
        s = send(new ChangeFilterStrengthIntent(LookupFilterItem.copy(pt4, 0, null, false, 30, null, 23, null), SegmentType.SALIENT));
        assertEquals(30, strength(s.getSalientSegment().getFilter()));
        s = send(new CancelChangeFilterIntent(SegmentType.SALIENT));
        // Cancel restores the strength the filter had when chosen, 80.
        assertEquals(80, strength(s.getSalientSegment().getFilter()));
        Filter fd1 = filters.get(5);
        // Choosing for WHOLE puts the same filter on all three segments.
        s = send(new ChangeFilterIntent(fd1, SegmentType.WHOLE));
        assertEquals(fd1, s.getWholeSegment().getFilter());
        assertEquals(fd1, s.getSalientSegment().getFilter());
        assertEquals(fd1, s.getBackgroundSegment().getFilter());
    }

    @Test
    public void adjustmentChangesOnlyItsSegment() throws Throwable {
        open();
        // Brightness 0.3 goes to the background only; the other segments keep brightness 0, and
        // every mask keeps contrast 1.
        ImageEditViewState s = send(new ChangeAdjustValueIntent(AdjustTarget.BRIGHTNESS, 0.3f, SegmentType.BACKGROUND));
        assertEquals(0.3f, s.getBackgroundSegment().getMasks().get(AdjustTarget.BRIGHTNESS), 0f);
        assertEquals(0f, s.getSalientSegment().getMasks().get(AdjustTarget.BRIGHTNESS), 0f);
        assertEquals(0f, s.getWholeSegment().getMasks().get(AdjustTarget.BRIGHTNESS), 0f);
        assertEquals(1f, s.getBackgroundSegment().getMasks().get(AdjustTarget.CONTRAST), 0f);
        // Applying records one undo step.
        s = send(new ApplyAdjustIntent(s.getBackgroundSegment().getMasks(), SegmentType.BACKGROUND));
        assertEquals(1, s.getUndoCount());
        send(new ChangeAdjustValueIntent(AdjustTarget.BRIGHTNESS, -0.2f, SegmentType.BACKGROUND));
        // Cancel reverts the unapplied -0.2 to the last applied value, 0.3, not to the default 0.
        s = send(new CancelAdjustImageIntent(SegmentType.BACKGROUND));
        assertEquals(0.3f, s.getBackgroundSegment().getMasks().get(AdjustTarget.BRIGHTNESS), 0f);
    }

}
