/*
 * Runs the editor screen on the EditorScreen photo and checks what the user sees. The detecting
 * cover gives way to the object and background tags, the object label comes from the "l_o" label
 * list, and the object tag sits nearer the photo's centre. The top bar, tag colour, eye toggle and
 * bottom tabs must react to clicks. The last test covers leaving: close or back on the whole photo
 * asks through a dialog, while back on a segment returns to the whole photo.
 */
package com.galtedor.aicut.editor;

import static com.galtedor.aicut.editor.EditorScreen.click;
import static com.galtedor.aicut.editor.EditorScreen.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.galtedor.aicut.R;
import com.galtedor.aicut.assets.LabelLoader;
import com.galtedor.aicut.ui.editor.EditorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Issue 9 as the user runs it: open a photo, detection, segment choice, tags, tabs, close. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorOpenScreenTest {

    /**
     * Tag positions are in their parent's coordinates and the preview's centre is taken as half
     * its size, so the distance compares tags only relative to that origin.
     */
    private static float centreDistance(View tag, View preview) {
        float dx = tag.getX() + tag.getWidth() / 2f - preview.getWidth() / 2f;
        float dy = tag.getY() + tag.getHeight() / 2f - preview.getHeight() / 2f;
        return (float) Math.hypot(dx, dy);
    }

    @Test
    public void openShowsCoverThenLabelAndTagsFromTheMask() throws Exception {
        EditorActivity activity = EditorScreen.open().get();
        // The cover shows first, and the object tag stays hidden until detection ends.
        EditorScreen.waitFor("detecting cover", () -> shown(activity, R.id.detecting_cover));
        assertFalse(shown(activity, R.id.object_segment_button));

        EditorScreen.waitFor("detection", () -> !shown(activity, R.id.detecting_cover) && shown(activity, R.id.object_segment_button));
        String label = ((TextView) activity.findViewById(R.id.object_segment_button)).getText().toString();
        // The tag's text must be one of the labels loaded from "l_o".
        assertTrue(label, new LabelLoader(RuntimeEnvironment.getApplication(), "l_o").loadLabels().contains(label));
        assertTrue(shown(activity, R.id.background_segment_button));
        // The object tag sits on the object in the middle of the photo, the background tag away from it.
        View preview = activity.findViewById(R.id.image_preview);
        View objectTag = activity.findViewById(R.id.object_segment_button);
        View backgroundTag = activity.findViewById(R.id.background_segment_button);
        // The photo's object is centred, so its tag lies nearer the preview's centre than the
        // background tag does.
        assertTrue(centreDistance(objectTag, preview) < centreDistance(backgroundTag, preview));
    }

    @Test
    public void objectTagSelectsTheObjectAndAgainReturnsToWhole() throws Exception {
        EditorActivity activity = EditorScreen.openDetected();
        TextView objectTag = activity.findViewById(R.id.object_segment_button);
        // The tag's colour on the whole photo, kept to compare after selecting and deselecting.
        int wholeColour = objectTag.getCurrentTextColor();

        // Selecting the object swaps the default top bar for the segment bar labelled "Object" and
        // recolours the tag.
        click(activity, R.id.object_segment_button);
        assertTrue(shown(activity, R.id.editor_topbar_segment));
        assertFalse(shown(activity, R.id.editor_topbar_default));
        assertEquals("Object", ((TextView) activity.findViewById(R.id.topbar_segment_label)).getText().toString());
        assertNotEquals(wholeColour, objectTag.getCurrentTextColor());

        // A second click on the same tag deselects it and restores the default bar and colour.
        click(activity, R.id.object_segment_button);
        assertTrue(shown(activity, R.id.editor_topbar_default));
        assertEquals(wholeColour, objectTag.getCurrentTextColor());
    }

    @Test
    public void eyeHidesAndShowsTheTags() throws Exception {
        EditorActivity activity = EditorScreen.openDetected();
        click(activity, R.id.toggle_overlay_visibility);
        assertFalse(shown(activity, R.id.object_segment_button));
        assertFalse(shown(activity, R.id.background_segment_button));
        click(activity, R.id.toggle_overlay_visibility);
        assertTrue(shown(activity, R.id.object_segment_button));
        assertTrue(shown(activity, R.id.background_segment_button));
    }

    @Test
    public void eachTabShowsItsBar() throws Exception {
        EditorActivity activity = EditorScreen.openDetected();
        // The preset bar is the one shown on opening; each tab then shows its own bar and hides
        // the previous one.
        assertTrue(shown(activity, R.id.editor_preset_selects));
        click(activity, R.id.bottomtab_select_filter);
        assertTrue(shown(activity, R.id.editor_filter_selects));
        assertFalse(shown(activity, R.id.editor_preset_selects));
        click(activity, R.id.bottomtab_select_edit);
        assertTrue(shown(activity, R.id.editor_edit_selects));
        assertFalse(shown(activity, R.id.editor_filter_selects));
        click(activity, R.id.bottomtab_select_preset);
        assertTrue(shown(activity, R.id.editor_preset_selects));
        assertFalse(shown(activity, R.id.editor_edit_selects));
    }

    @Test
    public void closeOnWholeAsksFirstAndBackOnASegmentReturnsToWhole() throws Exception {
        EditorActivity activity = EditorScreen.openDetected();
        click(activity, R.id.topbar_default_close);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.whole_segment_back_title),
                ((TextView) dialog.findViewById(R.id.binary_dialog_header)).getText().toString());
        // Cancel in the dialog keeps the editor open.
        dialog.findViewById(R.id.binary_dialog_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());

        click(activity, R.id.background_segment_button);
        // Back on the background segment returns to the whole photo without finishing.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(activity, R.id.editor_topbar_default));
        assertFalse(activity.isFinishing());

        // Back on the whole photo opens a dialog, and confirming it finishes the activity.
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.binary_dialog_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
