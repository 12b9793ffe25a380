/*
 * Exercises the main screen under Robolectric with a SQLite-backed fake MediaStore and synchronous
 * RxJava io work. It covers the recent-photos strip and its taps into the editor, the
 * storage-permission denied path through PermissionRequester's activity, the setting that hides
 * the strip, and the camera capture round trip across recreation. It also covers the navigation
 * buttons, the looping background video and the remote-config forced-update dialog. Tests set
 * permissions and the strip setting on the application before start(), and click() returns the
 * next activity started after a tap, or null, so both navigation and its absence can be checked.
 */
package com.galtedor.aicut.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtedor.aicut.R;
import com.galtedor.aicut.ui.main.MainActivity;
import com.galtedor.aicut.utils.PermissionRequester;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.squareup.picasso.PicassoProvider;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Both the newer and the older read-storage permission names are listed, so a grant or denial
     * covers whichever one the screen checks on the emulated API level.
     */
    private static final String[] STORAGE = {"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_EXTERNAL_STORAGE"};

    /** MediaStore's images table, kept in SQLite so the query's sort order is applied as on a device. */
    public static class FakeMediaStore extends ContentProvider {
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // create(null) opens an in-memory database, fresh for each provider instance, so every
            // test starts with the same two Camera rows.
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE images (_id INTEGER, date_modified INTEGER, bucket_display_name TEXT)");
            // Photo 12 is the newer one (2000 against 1000).
            db.execSQL("INSERT INTO images VALUES (11, 1000, 'Camera'), (12, 2000, 'Camera')");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            boolean external = uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            // The selection "0" is false for every row, so non-external Uris yield an empty cursor
            // with the requested columns; the caller's sortOrder goes straight to SQLite, so the
            // strip's order comes from the screen's own query.
            return db.query("images", projection, external ? null : "0", null, null, null, sortOrder);
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    /**
     * The file and key names must match what the main screen reads, or the strip stays hidden.
     */
    private void recentPhotosOn() {
        app.getSharedPreferences("SETTINGS_SHARED_PREF", Context.MODE_PRIVATE).edit()
                .putBoolean("ISMAINIMAGESON_SHARED_PREF_KEY", true).commit();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
        // getNextStartedActivity pops the oldest started intent not yet consumed, or returns null
        // when there is none.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void stripShowsMediaStorePhotosNewestFirstAndTapOpensEditor() {
        recentPhotosOn();
        shadowOf(app).grantPermissions(STORAGE);
        // Created by the system at install on a device (its manifest entry); Picasso takes its context from it.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.galtedor.aicut.com.squareup.picasso");
        MainActivity activity = start();
        RecyclerView strip = activity.findViewById(R.id.main_photos_list);
        assertEquals(View.VISIBLE, strip.getVisibility());
        // There are three items for two photos; the taps below show that positions 1 and 2 hold
        // ids 12 and 11, so position 0 is not a photo.
        assertEquals(3, strip.getAdapter().getItemCount());

        strip.getChildAt(1).performClick();
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.galtedor.aicut.ui.editor.EditorActivity", editor.getComponent().getClassName());
        // Id 12 has the later date_modified, so it is the first photo in the strip.
        assertEquals(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "12"), editor.getData());
        strip.getChildAt(2).performClick();
        assertEquals(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "11"),
                shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void deniedPermissionTakesDeniedPathAndStripStaysHidden() {
        recentPhotosOn();
        shadowOf(app).denyPermissions(STORAGE);
        MainActivity activity = start();
        // With permission denied, the screen starts the requester's activity rather than asking
        // from itself.
        Intent ask = shadowOf(activity).getNextStartedActivity();
        assertEquals(PermissionRequester.RequestActivity.class.getName(), ask.getComponent().getClassName());

        // The prompt is built from the very intent the screen started, as the system would launch
        // it.
        PermissionRequester.RequestActivity prompt = Robolectric.buildActivity(PermissionRequester.RequestActivity.class, ask).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(prompt).getLastRequestedPermission();
        // -1 is PackageManager.PERMISSION_DENIED, the single result for the request.
        prompt.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1});
        idle();
        assertTrue(prompt.isFinishing());
        assertTrue(app.getSharedPreferences("HISTORY_SHARED_PREF", Context.MODE_PRIVATE)
                .getBoolean("STORAGE_PERMISSION_DENIED_LOGGED", false));
        assertEquals(View.GONE, activity.findViewById(R.id.main_photos_list).getVisibility());
    }

    @Test
    public void stripHiddenWhenSettingOff() {
        shadowOf(app).grantPermissions(STORAGE);
        MainActivity activity = start();
        assertEquals(View.GONE, activity.findViewById(R.id.main_photos_list).getVisibility());
        // With the setting off, no permission request is started either.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void cameraSendsCaptureWithFileProviderUriAndResultOpensEditorAfterRecreation() {
        shadowOf(app).grantPermissions(STORAGE);
        // The controller is kept so the same activity can be recreated later in the test.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        // With no app to take the photo, the button starts nothing.
        assertNull(click(controller.get(), R.id.main_camera_button));
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        IntentFilter filter = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // Implicit startActivity resolution needs an activity with an ACTION_IMAGE_CAPTURE filter
        // in the DEFAULT category, so both are registered.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, filter);
        Intent capture = click(controller.get(), R.id.main_camera_button);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output Uri comes from the app's FileProvider authority, so the camera app writes
        // into the app's own storage.
        assertEquals("com.galtedor.aicut.fileprovider", output.getAuthority());
        // The request code is kept so the result can be delivered to the new instance after
        // recreation.
        int requestCode = shadowOf(controller.get()).getNextStartedActivityForResult().requestCode;

        // recreate destroys the activity and builds a new one from saved state, so the output Uri
        // has to survive that state for the editor step to get it.
        controller.recreate();
        idle();
        // The result carries no data Intent, so the screen has to use the Uri it sent with the
        // capture request.
        shadowOf(controller.get()).callOnActivityResult(requestCode, Activity.RESULT_OK, null);
        Intent editor = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals("com.galtedor.aicut.ui.editor.EditorActivity", editor.getComponent().getClassName());
        assertEquals(output, editor.getData());
    }

    @Test
    public void libraryOpensGalleryAndSettingsOpensSettings() {
        shadowOf(app).grantPermissions(STORAGE);
        MainActivity activity = start();
        assertEquals("com.galtedor.aicut.ui.gallery.GalleryActivity",
                click(activity, R.id.main_gallery_button).getComponent().getClassName());
        assertEquals("com.galtedor.aicut.ui.settings.SettingsActivity",
                click(activity, R.id.main_settings_button).getComponent().getClassName());
    }

    @Test
    public void backgroundVideoLoopsRawVideoFromStartUntilStop() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        ShadowVideoView video = shadowOf((VideoView) controller.get().findViewById(R.id.main_bg_video));
        // The expected path is an android.resource Uri made of the package name and the raw
        // resource id.
        assertEquals("android.resource://com.galtedor.aicut/" + R.raw.splash_main_bg, video.getVideoPath());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        MediaPlayer player = new MediaPlayer();
        // The prepared listener is called by hand with a fresh MediaPlayer because nothing
        // actually plays here; the listener must switch looping on.
        video.getOnPreparedListener().onPrepared(player);
        assertTrue(player.isLooping());

        // pause and stop run in lifecycle order, and afterwards the video is in the paused state
        // rather than stopped.
        controller.pause().stop();
        assertEquals(ShadowVideoView.PAUSE, video.getCurrentVideoState());
    }

    @Test
    public void requiredUpdateShowsDialogWhoseButtonOpensStore() {
        Map<String, Object> defaults = new HashMap<>();
        defaults.put("force_update_required", true);
        defaults.put("force_update_minimum_version_code", 14);
        defaults.put("force_update_store_url", "https://play.google.com/store/apps/details?id=com.galtedor.aicut");
        // Defaults are read without any fetch, so the screen sees these values as soon as it
        // starts.
        FirebaseRemoteConfig.getInstance().setDefaults(defaults);
        MainActivity activity = start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.unary_dialog_okay).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.galtedor.aicut"), store.getData());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void noDialogWithDefaultRemoteConfig() {
        start();
        // With no defaults set, start-up shows no dialog at all.
        assertEquals(null, ShadowDialog.getLatestDialog());
    }
}
