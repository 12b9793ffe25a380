/*
 * Drives the real editor screen under Robolectric with native graphics, opened on the EditorScreen
 * photo, whose green object spans x 60 to 180 of 240 and y 80 to 240 of 320. The helpers open the
 * brush panel, drag a vertical stroke through BrushSegmentView and read back its segment bitmap.
 * With them the first test checks that pen and eraser strokes reach the mask on confirm and are
 * dropped on cancel. The second test presses review twice, each time checking the saved JPEG and
 * the intent that starts PostActivity, and runs the lifecycle back to resumed between rounds.
 */
package com.galtedor.aicut.editor;

import static com.galtedor.aicut.editor.EditorScreen.click;
import static com.galtedor.aicut.editor.EditorScreen.field;
import static com.galtedor.aicut.editor.EditorScreen.shown;
import static com.galtedor.aicut.editor.EditorScreen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.SeekBar;

import com.galtedor.aicut.R;
import com.galtedor.aicut.customtypes.ScoredLabel;
import com.galtedor.aicut.customviews.BrushSegmentView;
import com.galtedor.aicut.extensions.DimensionUtils;
import com.galtedor.aicut.glimage.CustomGlImageObserver;
import com.galtedor.aicut.ui.editor.EditorActivity;
import com.galtedor.aicut.ui.post.PostActivity;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** Issue 11 as the user runs it: brush and eraser on the mask, contour, save and the post screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorMaskSaveScreenTest {

    /** The mask's alpha at a point given as fractions of the photo. */
    private static int maskAlpha(EditorActivity activity, float fx, float fy) {
        Bitmap mask = ((BrushSegmentView) activity.findViewById(R.id.brush_segment_view)).getSegmentBitmap();
        // Fractions are scaled to the mask's own size and truncated, so an fx or fy of 1 would
        // fall one past the last pixel; the callers stay at 0.1 and 0.5.
        return Color.alpha(mask.getPixel((int) (fx * mask.getWidth()), (int) (fy * mask.getHeight())));
    }

    /** Opens the brush with the smallest size and the pen or the eraser. */
    private static void brush(EditorActivity activity, int tool) {
        click(activity, R.id.toggle_overlay_brush);
        assertTrue(shown(activity, R.id.editor_brush_details));
        // Only the eraser gets a click; for the pen the helper keeps whatever tool the panel shows
        // when it opens.
        if (tool == R.id.brush_details_eraser) {
            click(activity, tool);
        }
        ((SeekBar) activity.findViewById(R.id.brush_details_level)).setProgress(0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A stroke down the photo at fraction fx of its width; the brush lands 50 dp above the finger. */
    private static void stroke(EditorActivity activity, float fx) throws Exception {
        BrushSegmentView view = activity.findViewById(R.id.brush_segment_view);
        // clipBounds is private, so it is read by reflection; it gives the photo's rectangle in
        // the view's coordinates.
        Rect region = (Rect) field(view, "clipBounds");
        float x = region.left + fx * region.width();
        // Adding the lift to each y moves the finger down, so the brush, drawn 50 dp above it,
        // lands at the intended fraction of the photo.
        float lift = DimensionUtils.dpToPx(50);
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i <= 20; i++) {
            // Events 0 and 20 are down and up, and the 19 between them are moves, all stamped with
            // the same time.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 20 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // y runs from 0.2 to 0.8 of the photo's height in steps of 0.03, so event 10 passes
            // the vertical middle at 0.5 that maskAlpha samples.
            float y = region.top + region.height() * (0.2f + 0.03f * i) + lift;
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void penAddsToTheMaskEraserRemovesConfirmUpdatesCancelRestores() throws Exception {
        EditorActivity activity = EditorScreen.openDetected();
        // Before any edit, x 0.1 (24 px) lies left of the object's 60 px edge, so the mask is
        // clear there, while the middle (120 px) is inside the object.
        assertTrue(maskAlpha(activity, 0.1f, 0.5f) < 128);
        assertTrue(maskAlpha(activity, 0.5f, 0.5f) > 128);
        // Kept to show below that confirming the pen replaces the contour bitmap.
        Object contour = field(EditorScreen.view(activity), "salientBitmap");
        // Selecting the object segment, choosing filter row 2 and leaving again gives the object a
        // filter whose renderer state must outlive the mask edit.
        click(activity, R.id.object_segment_button);
        EditorScreen.row(activity, R.id.selects_filters_list, 2).performClick();
        Object objectFilter = field(EditorScreen.renderer(activity), "salientFilterInfo");
        click(activity, R.id.object_segment_button);

        brush(activity, R.id.brush_details_pen);
        stroke(activity, 0.1f);
        click(activity, R.id.bottomtab_detail_confirm);
        // The mask changes only after confirm, so the test polls instead of asserting at once.
        EditorScreen.waitFor("mask with the stroke", () -> maskAlpha(activity, 0.1f, 0.5f) > 128);
        assertTrue(shown(activity, R.id.editor_bottomtab_select));
        assertNotSame(contour, field(EditorScreen.view(activity), "salientBitmap"));
        // The object's filter is still drawn: drawFrame draws the object layer only while its target exists.
        CustomGlImageObserver gl = EditorScreen.renderer(activity);
        assertNotNull(field(gl, "salientRenderer"));
        assertSame(objectFilter, field(gl, "salientFilterInfo"));

        brush(activity, R.id.brush_details_eraser);
        // The eraser runs through the object's middle at x 0.5; the pen's strip at 0.1 must
        // survive it.
        stroke(activity, 0.5f);
        click(activity, R.id.bottomtab_detail_confirm);
        EditorScreen.waitFor("mask without the object's middle", () -> maskAlpha(activity, 0.5f, 0.5f) < 128);
        assertTrue(maskAlpha(activity, 0.1f, 0.5f) > 128);

        brush(activity, R.id.brush_details_pen);
        stroke(activity, 0.5f);
        // Cancel drops the uncommitted pen stroke, so the middle stays erased.
        click(activity, R.id.bottomtab_detail_cancel);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(maskAlpha(activity, 0.5f, 0.5f) < 128);
        assertTrue(maskAlpha(activity, 0.1f, 0.5f) > 128);
    }

    @Test
    public void reviewSavesTheRenderedPhotoAndOpensThePostScreen() throws Exception {
        // The controller is kept to drive the lifecycle after each visit to the post screen.
        ActivityController<EditorActivity> controller = EditorScreen.open();
        EditorActivity activity = EditorScreen.detected(controller.get());
        String label = text(activity, R.id.object_segment_button);
        File folder = new File(RuntimeEnvironment.getApplication().getCacheDir(), "Aicut");
        // null makes the first round's inequality check pass; later rounds compare against the
        // previous path.
        String first = null;
        for (int round = 0; round < 2; round++) {
            click(activity, R.id.topbar_default_review);
            EditorScreen.waitFor("post screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
            // Taking the intent off the queue leaves peek empty, so the next round waits for a new
            // start.
            Intent post = shadowOf(activity).getNextStartedActivity();
            assertEquals(PostActivity.class.getName(), post.getComponent().getClassName());
            String path = post.getStringExtra("CachedImgPathForExport");
            assertEquals(folder.getPath(), new File(path).getParent());
            assertTrue(path, new File(path).getName().matches("temp_[0-9]+\\.jpg"));
            Bitmap saved = BitmapFactory.decodeFile(path);
            // The saved render keeps the photo's 240 by 320 size.
            assertEquals(240, saved.getWidth());
            assertEquals(320, saved.getHeight());
            // The centre (120, 160) is on the object, which was drawn with green 160 and red 40;
            // the margin of 60 leaves room for JPEG loss.
            assertTrue(Color.green(saved.getPixel(120, 160)) > Color.red(saved.getPixel(120, 160)) + 60);
            // (10, 10) is on the white background.
            assertTrue(Color.red(saved.getPixel(10, 10)) > 200);
            assertEquals(label, post.getStringExtra("ImgObjectLabel"));
            // The first label in the list must be the same one the object tag shows.
            List<ScoredLabel> labels = (List<ScoredLabel>) post.getSerializableExtra("ImgLabels");
            assertEquals(label, labels.get(0).getLabel());
            // Each review saves to a fresh temp file.
            assertNotEquals(first, path);
            first = path;
            // Back from the post screen, the editor shows the edit again.
            controller.pause().stop().restart().start().resume();
            EditorScreen.detected(activity);
        }
    }
}
