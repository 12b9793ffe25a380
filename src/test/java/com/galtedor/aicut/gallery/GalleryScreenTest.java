/*
 * Drives the gallery screen under Robolectric against a fake MediaStore provider, with RxJava's io
 * scheduler swapped for trampoline so loads finish before the main looper is idled. One test walks
 * the whole screen: it shows the first folder, opens the folder panel, switches to the other
 * folder, taps a photo to reach the editor and then presses the back arrow. The other test builds
 * the view model directly and checks that each of its flowables emits a single empty list. setUp
 * registers the providers before any activity is built, and tearDown resets the Rx plugins so the
 * scheduler override does not reach other test classes.
 */
package com.galtedor.aicut.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtedor.aicut.R;
import com.galtedor.aicut.ui.editor.EditorActivity;
import com.galtedor.aicut.ui.gallery.FolderItem;
import com.galtedor.aicut.ui.gallery.GalleryActivity;
import com.galtedor.aicut.ui.gallery.GalleryItem;
import com.galtedor.aicut.ui.gallery.GalleryViewModel;
import com.squareup.picasso.PicassoProvider;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.subscribers.TestSubscriber;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GalleryScreenTest {

    /** MediaStore with two folders of external images ("Camera" newest first, then "Downloads") and no internal ones. */
    public static final class FakeMediaStore extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Values are placed by position, so they only line up when the projection lists three
            // columns in the matching order; a projection of any other length makes addRow throw.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Only the external Uri gets rows; an internal query returns an empty cursor with the
            // requested columns.
            if (uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) {
                // The rows are already newest first (300 before 200) because the query's sortOrder
                // is ignored here.
                cursor.addRow(new Object[]{11, 300, "Camera"});
                cursor.addRow(new Object[]{12, 200, "Camera"});
                cursor.addRow(new Object[]{21, 100, "Downloads"});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() {
        // The "media" authority is the one MediaStore content Uris use, so the screen's queries
        // reach this fake.
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
        // Android creates the manifest's providers at start; Robolectric only on first use, so Picasso's is made here.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Trampoline runs subscribeOn(io) work right away on the calling thread, so results are
        // posted before the looper is advanced.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    /**
     * Advances the paused main looper by this much virtual time, running every posted or delayed
     * task that falls due within it.
     */
    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void browsesFoldersPicksPhotoAndGoesBack() {
        GalleryActivity activity = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        // 100 ms lets the initial load and the first layout pass complete.
        idleFor(100);
        TextView title = activity.findViewById(R.id.gallery_folder_name);
        RecyclerView photos = activity.findViewById(R.id.image_gallery);
        assertEquals("Camera", title.getText().toString());
        // Camera holds two photos, ids 11 and 12.
        assertEquals(2, photos.getChildCount());

        // The header opens the folder list; choosing "Downloads" shows its one photo and name, and the list closes.
        activity.findViewById(R.id.gallery_click_handler).performClick();
        // The longer wait lets any delayed work the click posted run before the panel is
        // inspected.
        idleFor(1000);
        // The panel is found by position as the fourth child of the photo list's parent, so
        // reordering that layout breaks this lookup.
        ViewGroup panel = (ViewGroup) ((ViewGroup) photos.getParent()).getChildAt(3);
        RecyclerView folders = (RecyclerView) panel.getChildAt(0);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // There is one row per folder, Camera then Downloads, in the order the cursor returned
        // them.
        assertEquals(2, folders.getChildCount());
        assertEquals("Downloads", ((TextView) folders.getChildAt(1)).getText().toString());
        folders.getChildAt(1).performClick();
        idleFor(1000);
        assertEquals("Downloads", title.getText().toString());
        // Downloads has a single photo, id 21.
        assertEquals(1, photos.getChildCount());
        assertEquals(View.GONE, panel.getVisibility());

        // Tapping the photo opens it in the editor.
        photos.getChildAt(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditorActivity.class.getName(), started.getComponent().getClassName());
        // The editor receives the external images Uri with the photo's id appended, here 21.
        assertEquals(Uri.parse("content://media/external/images/media/21"), started.getData());

        // The back arrow closes the screen.
        ((ViewGroup) title.getParent()).getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
    }

    /** Built without a model factory, the view model loads no folders and shows a chosen folder empty. */
    @Test
    public void viewModelWithoutModelShowsNoFoldersAndEmptyFolder() {
        GalleryViewModel viewModel = new GalleryViewModel(RuntimeEnvironment.getApplication());
        // Subscribing before loadModel and selectFolder lets the TestSubscribers see what those
        // calls emit; assertValue below requires exactly one emission on each flowable.
        TestSubscriber<List<FolderItem>> folders = viewModel.getFolderFlowable().test();
        TestSubscriber<List<GalleryItem>> items = viewModel.getItemsFlowable().test();
        viewModel.loadModel();
        viewModel.selectFolder(new FolderItem("Camera"));
        folders.assertValue(Collections.emptyList());
        items.assertValue(Collections.emptyList());
        // The title follows the chosen folder even though the folder has no items.
        assertEquals("Camera", viewModel.getTitle().get());
    }
}
