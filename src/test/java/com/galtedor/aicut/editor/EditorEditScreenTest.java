/*
 * Drives the editor screen in Robolectric as a user would, each test starting from
 * EditorScreen.openDetected: presets and their strength, filters on the object or the whole photo,
 * favourites that survive reopening, per-segment adjustments, undo and redo, and the
 * hold-to-compare button. Checks read the visible views and, through field(), private fields of
 * the renderer from renderer(). The helpers here move sliders, read filter row names and send
 * touch events, idling the main looper after each so posted work has landed before the next
 * assertion.
 */
package com.galtedor.aicut.editor;

import static com.galtedor.aicut.editor.EditorScreen.click;
import static com.galtedor.aicut.editor.EditorScreen.field;
import static com.galtedor.aicut.editor.EditorScreen.renderer;
import static com.galtedor.aicut.editor.EditorScreen.row;
import static com.galtedor.aicut.editor.EditorScreen.shown;
import static com.galtedor.aicut.editor.EditorScreen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.galtedor.aicut.R;
import com.galtedor.aicut.customtypes.Filter;
import com.galtedor.aicut.glimage.CustomGlImageObserver;
import com.galtedor.aicut.glimage.filter.ColorLookupFilter;
import com.galtedor.aicut.ui.editor.EditorActivity;
import com.galtedor.aicut.ui.editor.filter.NamedPresetItem;
import com.galtedor.aicut.ui.editor.filter.PresetRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Issue 10 as the user runs it: presets, filters, favourites, adjustments, undo/redo, compare. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorEditScreenTest {

    /**
     * setProgress reports fromUser as false to the change listener, so these tests rely on the
     * screen reacting to programmatic slider changes too; the idle then runs any work it posted.
     */
    private static void slide(EditorActivity activity, int seekBarId, int progress) {
        ((SeekBar) activity.findViewById(seekBarId)).setProgress(progress);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int level(EditorActivity activity, int seekBarId) {
        return ((SeekBar) activity.findViewById(seekBarId)).getProgress();
    }

    /**
     * Reads the display name shown in a filter row, so tests can compare it with the description
     * line and the renderer's filter name.
     */
    private static String rowName(EditorActivity activity, int position) {
        View row = row(activity, R.id.selects_filters_list, position);
        return ((android.widget.TextView) row.findViewById(R.id.filter_display_name)).getText().toString();
    }

    /**
     * Builds a single-pointer event with down time and event time both now and no meta state,
     * recycles it after dispatch and idles so the handler's posted work has run.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Down, one move and up at mid height, with x given as fractions of the photo's width: 0.8 to
     * 0.2 swipes left, 0.2 to 0.8 swipes right.
     */
    private static void swipe(EditorActivity activity, float fromX, float toX) {
        View photo = activity.findViewById(R.id.image_preview);
        touch(photo, MotionEvent.ACTION_DOWN, photo.getWidth() * fromX, photo.getHeight() / 2f);
        touch(photo, MotionEvent.ACTION_MOVE, photo.getWidth() * toX, photo.getHeight() / 2f);
        touch(photo, MotionEvent.ACTION_UP, photo.getWidth() * toX, photo.getHeight() / 2f);
    }

    @Test
    public void presetIsChosenNamedAndItsStrengthConfirmedOrCancelled() throws Exception {
        EditorActivity activity = EditorScreen.openDetected();
        // The test expects row 2 of the presets list to show this first initial preset.
        NamedPresetItem portrait = PresetRegistry.INSTANCE.getAllInitialPresets().get(0);
        // The first click only selects the row; clicking the selected row again opens its details.
        row(activity, R.id.selects_presets_list, 2).performClick();
        assertEquals(View.VISIBLE, row(activity, R.id.selects_presets_list, 2).findViewById(R.id.preset_iconborder).getVisibility());

        row(activity, R.id.selects_presets_list, 2).performClick();
        assertTrue(shown(activity, R.id.editor_preset_details));
        assertEquals(activity.getString(portrait.getNameResId()), text(activity, R.id.preset_details_name));
        // The details slider opens at the preset's own default strength.
        assertEquals(portrait.getStrength(), level(activity, R.id.preset_details_level));
        slide(activity, R.id.preset_details_level, 40);
        click(activity, R.id.bottomtab_detail_confirm);
        assertTrue(shown(activity, R.id.editor_preset_selects));

        // Reopening after confirm shows the saved 40, and after cancel, below, the 10 is discarded
        // and 40 remains.
        row(activity, R.id.selects_presets_list, 2).performClick();
        assertEquals(40, level(activity, R.id.preset_details_level));
        slide(activity, R.id.preset_details_level, 10);
        click(activity, R.id.bottomtab_detail_cancel);
        row(activity, R.id.selects_presets_list, 2).performClick();
        assertEquals(40, level(activity, R.id.preset_details_level));
    }

    @Test
    public void filterOnTheObjectOnlyReachesTheRendererAndSwipeMovesOn() throws Exception {
        EditorActivity activity = EditorScreen.openDetected();
        // Switches the target to the object segment, so the filter chosen below goes to the object
        // and the background keeps the original.
        click(activity, R.id.object_segment_button);
        assertTrue(shown(activity, R.id.editor_filter_selects));
        String original = activity.getString(R.string.original);
        String name = rowName(activity, 5);
        row(activity, R.id.selects_filters_list, 5).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The description lists the object's filter first, then the background's.
        assertEquals(name + "\n" + original, text(activity, R.id.filter_description_names));
        CustomGlImageObserver gl = renderer(activity);
        assertEquals(name, ((Filter.ColorLookup) field(gl, "salientFilterInfo")).getUniqueName());
        // assertSame: the background must hold the NOFILTER singleton itself, not merely an equal
        // value.
        assertSame(Filter.NOFILTER.instance, field(gl, "backgroundFilterInfo"));

        // A swipe to the left on the photo moves to the next filter.
        String next = rowName(activity, 6);
        swipe(activity, 0.8f, 0.2f);
        assertEquals(next + "\n" + original, text(activity, R.id.filter_description_names));

        // Its strength slider reaches the renderer's lookup filter.
        row(activity, R.id.selects_filters_list, 6).performClick();
        assertTrue(shown(activity, R.id.editor_filter_details));
        slide(activity, R.id.filter_details_level, 30);
        // Slider progress 30 becomes intensity 0.3 on the object's lookup filter.
        assertEquals(0.3f, ((ColorLookupFilter) field(renderer(activity), "salientFilter")).getIntensity(), 0.001f);
        click(activity, R.id.bottomtab_detail_confirm);

        // At its new strength (FD1 at 30), swipes still move on from its place in the list, both ways.
        String after = rowName(activity, 7);
        swipe(activity, 0.8f, 0.2f);
        assertEquals(after + "\n" + original, text(activity, R.id.filter_description_names));
        // The right swipe returns from row 7 to row 6, the filter named next.
        swipe(activity, 0.2f, 0.8f);
        assertEquals(next + "\n" + original, text(activity, R.id.filter_description_names));

        // On the whole photo a filter goes to both segments.
        click(activity, R.id.object_segment_button);
        row(activity, R.id.selects_filters_list, 4).performClick();
        String whole = rowName(activity, 4);
        assertEquals(whole + "\n" + whole, text(activity, R.id.filter_description_names));
        gl = renderer(activity);
        assertEquals(whole, ((Filter.ColorLookup) field(gl, "salientFilterInfo")).getUniqueName());
        assertEquals(whole, ((Filter.ColorLookup) field(gl, "backgroundFilterInfo")).getUniqueName());
    }

    @Test
    public void favouriteIsAddedKeptOnReopenAndRemoved() throws Exception {
        EditorActivity activity = EditorScreen.openDetected();
        click(activity, R.id.bottomtab_select_filter);
        String name = rowName(activity, 2);
        // A long click adds the filter to the favourites and shows the add message in the slide
        // toast.
        row(activity, R.id.selects_filters_list, 2).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.favorite_add), text(activity, R.id.bottom_slide_toast));
        click(activity, R.id.selects_favorite_button);
        assertTrue(shown(activity, R.id.selects_favoriteback_button));
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.selects_filters_list)).getAdapter().getItemCount());
        assertEquals(name, rowName(activity, 1));
        // Finishing and opening a new activity checks that favourites outlive the activity
        // instance.
        activity.finish();

        EditorActivity reopened = EditorScreen.openDetected();
        click(reopened, R.id.bottomtab_select_filter);
        click(reopened, R.id.selects_favorite_button);
        assertEquals(name, rowName(reopened, 1));
        // A long click inside the favourites removes the entry; with none left the list is empty
        // and the placeholder shows.
        row(reopened, R.id.selects_filters_list, 1).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((RecyclerView) reopened.findViewById(R.id.selects_filters_list)).getAdapter().getItemCount());
        assertTrue(shown(reopened, R.id.selects_filters_placeholder));
        click(reopened, R.id.selects_favoriteback_button);
        // Leaving favourites brings back the full filter list, longer than the two rows seen
        // there.
        assertTrue(((RecyclerView) reopened.findViewById(R.id.selects_filters_list)).getAdapter().getItemCount() > 2);
    }

    @Test
    public void adjustmentChangesOnlyItsSegmentInTheRenderer() throws Exception {
        EditorActivity activity = EditorScreen.openDetected();
        click(activity, R.id.object_segment_button);
        click(activity, R.id.bottomtab_select_edit);
        row(activity, R.id.selects_imageadjusts_list, 0).performClick();
        assertTrue(shown(activity, R.id.editor_edit_details));
        // The adjustment slider starts at 50; sliding to 80 must give the object's contrast 1.3
        // while singleFilter keeps 1.0, so only the chosen segment changes.
        assertEquals(50, level(activity, R.id.edit_details_level));
        slide(activity, R.id.edit_details_level, 80);
        CustomGlImageObserver gl = renderer(activity);
        assertEquals(1.3f, (float) field(field(gl, "salientFilter"), "contrast"), 0.001f);
        assertEquals(1.0f, (float) field(field(gl, "singleFilter"), "contrast"), 0.001f);
        // drawFrame draws the object layer only while its target exists (detection reset it).
        assertNotNull(field(gl, "salientRenderer"));
        click(activity, R.id.bottomtab_detail_confirm);
        assertTrue(shown(activity, R.id.editor_edit_selects));
        // Confirming returns to the adjustment list and keeps 1.3 in the renderer.
        assertEquals(1.3f, (float) field(field(renderer(activity), "salientFilter"), "contrast"), 0.001f);
    }

    @Test
    public void undoRestoresThePreviousFilterAndRedoReappliesIt() throws Exception {
        EditorActivity activity = EditorScreen.openDetected();
        click(activity, R.id.object_segment_button);
        String first = rowName(activity, 2);
        String second = rowName(activity, 3);
        // Two filter choices make two undo steps, shown as 2 in undo_count.
        row(activity, R.id.selects_filters_list, 2).performClick();
        row(activity, R.id.selects_filters_list, 3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(text(activity, R.id.filter_description_names).startsWith(second + "\n"));
        assertEquals("2", text(activity, R.id.undo_count));

        // Undo restores the first filter in both the description and the renderer and lowers the
        // count to 1; redo raises it back to 2.
        click(activity, R.id.undo_button);
        assertTrue(text(activity, R.id.filter_description_names).startsWith(first + "\n"));
        assertEquals("1", text(activity, R.id.undo_count));
        assertEquals(first, ((Filter.ColorLookup) field(renderer(activity), "salientFilterInfo")).getUniqueName());

        click(activity, R.id.redo_button);
        assertTrue(text(activity, R.id.filter_description_names).startsWith(second + "\n"));
        assertEquals("2", text(activity, R.id.undo_count));
    }

    @Test
    public void holdingCompareShowsTheDefaultsAndReleasingRestoresTheEdit() throws Exception {
        EditorActivity activity = EditorScreen.openDetected();
        // Without choosing the object segment the filter reaches the background too, which is what
        // the compare check reads.
        click(activity, R.id.bottomtab_select_filter);
        String name = rowName(activity, 2);
        row(activity, R.id.selects_filters_list, 2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(name, ((Filter.ColorLookup) field(renderer(activity), "backgroundFilterInfo")).getUniqueName());

        View compare = activity.findViewById(R.id.compare_button);
        // Holding compare shows the defaults: the background filter goes back to the NOFILTER
        // singleton until the press ends.
        touch(compare, MotionEvent.ACTION_DOWN, 5, 5);
        assertSame(Filter.NOFILTER.instance, field(renderer(activity), "backgroundFilterInfo"));
        // Releasing restores the chosen filter.
        touch(compare, MotionEvent.ACTION_UP, 5, 5);
        assertEquals(name, ((Filter.ColorLookup) field(renderer(activity), "backgroundFilterInfo")).getUniqueName());
    }
}
