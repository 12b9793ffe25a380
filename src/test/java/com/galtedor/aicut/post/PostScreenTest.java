/*
 * Runs the post screen under Robolectric with native graphics, so a real JPEG can be encoded,
 * decoded and shown. setUp writes a 64×48 orange JPEG into the cache's Aicut folder, and start()
 * launches the screen with that path, an object label and four scored labels, then advances the
 * main looper three virtual seconds. The tests check the copy saved to DCIM and its media-scan
 * broadcast, the hashtag list built from the labels and how taps change the caption, and select
 * all or none. They also check publishing through clipboard and dialog to a chooser or to
 * Instagram, sharing, back, recreation and home.
 */
package com.galtedor.aicut.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.galtedor.aicut.R;
import com.galtedor.aicut.customtypes.ScoredLabel;
import com.galtedor.aicut.ui.main.MainActivity;
import com.galtedor.aicut.ui.post.HashtagAdapter;
import com.galtedor.aicut.ui.post.PostActivity;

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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PostScreenTest {
    /**
     * The source image is written fresh before each test, and every share Uri the tests expect
     * points to it.
     */
    private File jpeg;

    @Before
    public void setUp() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // FileProvider keeps its roots in a static cache, which would hold the first test's cache dir.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        Application app = RuntimeEnvironment.getApplication();
        File dir = new File(app.getCacheDir(), "Aicut");
        dir.mkdirs();
        jpeg = new File(dir, "temp_0.jpg");
        // Under native graphics mode, compress writes real JPEG bytes that later decode back to 64
        // pixels wide.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(240, 150, 40));
        try (FileOutputStream out = new FileOutputStream(jpeg)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    /** Starts the screen as the editor does, then lets the saved-cover fade run into the hashtag screen. */
    private PostActivity open() {
        return start().get();
    }

    /**
     * Returning the controller, not the activity, lets a test recreate the screen.
     */
    private ActivityController<PostActivity> start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostActivity.class)
                .putExtra("CachedImgPathForExport", jpeg.getAbsolutePath())
                .putExtra("ImgObjectLabel", "cat")
                .putExtra("ImgLabels", new ArrayList<>(Arrays.asList(new ScoredLabel(0, "default", 0.99f),
                        new ScoredLabel(3, "cat", 0.9f), new ScoredLabel(2, "dog", 0.87f), new ScoredLabel(4, "car", 0.5f))));
        ActivityController<PostActivity> controller = Robolectric.buildActivity(PostActivity.class, intent).setup();
        idle();
        return controller;
    }

    private static void idle() {
        // Three virtual seconds is long enough for the save and the timed change to the hashtag
        // screen to finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    private static String caption(PostActivity activity) {
        return ((TextView) activity.findViewById(R.id.hashtag_caption_area)).getText().toString().trim();
    }

    private static List<String> shownTags(PostActivity activity) {
        RecyclerView list = activity.findViewById(R.id.hashtags_list);
        List<String> tags = new ArrayList<>();
        // Reading the adapter's data instead of the visible rows counts tags that are off screen
        // as well.
        for (Object tag : HashtagAdapter.getDataHashtags((HashtagAdapter) list.getAdapter())) {
            tags.add(tag.toString());
        }
        return tags;
    }

    /** Scrolls the tag into view and taps its row; returns the text the row showed. */
    private static String clickTag(PostActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.hashtags_list);
        // RecyclerView binds only rows near the viewport, so scrolling first keeps
        // findViewHolderForAdapterPosition from returning null for a far position such as 25.
        list.scrollToPosition(position);
        idle();
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        String text = ((TextView) row.findViewById(R.id.hashtag_item_text)).getText().toString();
        row.performClick();
        idle();
        return text;
    }

    private static void click(PostActivity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static Intent sharedIntent(Intent started) {
        // Unwraps a chooser to the intent it carries; a direct send is returned unchanged.
        return Intent.ACTION_CHOOSER.equals(started.getAction()) ? (Intent) started.getParcelableExtra(Intent.EXTRA_INTENT) : started;
    }

    private void assertSendsImage(Intent send) {
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The app's FileProvider builds this Uri from the cached file temp_0.jpg under the root
        // named cache_aicut.
        assertEquals("content://com.galtedor.aicut.fileprovider/cache_aicut/temp_0.jpg", uri.toString());
    }

    @Test
    public void showsImageAndSavesItToGallery() {
        PostActivity activity = open();
        Bitmap shown = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.review_image)).getDrawable()).getBitmap();
        assertEquals(64, shown.getWidth());
        assertEquals(48, shown.getHeight());
        // Bitmap does not override equals, so this only passes when both views hold the same
        // bitmap instance.
        assertEquals(shown, ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.hashtag_image)).getDrawable()).getBitmap());

        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Aicut").listFiles();
        assertEquals(1, saved.length);
        // The name is a four-digit year, month and day, then a six-digit time, ending in "_0.jpg".
        assertTrue(saved[0].getName(), saved[0].getName().matches("\\d{4}-\\d\\d-\\d\\d_\\d{6}_0\\.jpg"));
        assertEquals(64, BitmapFactory.decodeFile(saved[0].getPath()).getWidth());
        boolean scanned = false;
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            // Using |= over every broadcast makes order irrelevant; one scan request must carry
            // the saved file's file Uri.
            scanned |= Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(sent.getAction()) && Uri.fromFile(saved[0]).equals(sent.getData());
        }
        assertTrue(scanned);
        // After the saved cover's fade the hashtag screen replaces the review screen.
        assertEquals(View.GONE, activity.findViewById(R.id.post_review_screen).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.post_hashtag_screen).getVisibility());
    }

    @Test
    public void hashtagScreenHoldsTagsOfBothCloseLabelsWithTwentySelectedInCaption() {
        PostActivity activity = open();
        List<String> tags = shownTags(activity);
        // Thirty tags are listed, and the first twenty of them start out selected.
        assertEquals(30, tags.size());
        // "default" is dropped, cat (0.90) and dog (0.87) are kept, car (0.50) is too far below;
        // tags follow the keyword order of j_h (dog before cat), with "aicut" as the 20th.
        assertEquals("#puppy", tags.get(0));
        assertEquals("#aicut", tags.get(19));
        assertEquals("#petlover", tags.get(20));
        assertEquals("#kitten", tags.get(21));
        assertFalse(tags.contains("#cars"));
        // The caption is the first twenty tags joined by single spaces, so "#aicut" is its last
        // word.
        assertEquals(String.join(" ", tags.subList(0, 20)), caption(activity));
        // gray3 marks the select-all control as not fully selected.
        assertEquals(activity.getColor(R.color.gray3), ((TextView) activity.findViewById(R.id.select_all_text)).getCurrentTextColor());
    }

    @Test
    public void tappingTagTogglesItInCaption() {
        PostActivity activity = open();
        assertEquals("#puppy", clickTag(activity, 0));
        assertFalse(caption(activity).contains("#puppy"));
        // Removing one of the twenty selected tags leaves 19 words.
        assertEquals(19, caption(activity).split(" ").length);

        String tag = clickTag(activity, 25);
        // A tag selected further down the list goes to the end of the caption.
        assertTrue(caption(activity).endsWith(" " + tag));
        clickTag(activity, 0);
        // Re-selecting "#puppy" puts it back in front, so the caption follows list order rather
        // than tap order; 19 + 2 gives 21 words.
        assertTrue(caption(activity).startsWith("#puppy "));
        assertEquals(21, caption(activity).split(" ").length);
    }

    @Test
    public void selectAllThenNone() {
        PostActivity activity = open();
        // The first tap selects all 30 tags.
        click(activity, R.id.select_all_button);
        assertEquals(String.join(" ", shownTags(activity)), caption(activity));
        assertEquals(activity.getColor(R.color.aicut_orange1), ((TextView) activity.findViewById(R.id.select_all_text)).getCurrentTextColor());

        click(activity, R.id.select_all_button);
        // A second tap clears every tag, leaving an empty caption after trimming.
        assertEquals("", caption(activity));
        assertEquals(activity.getColor(R.color.gray3), ((TextView) activity.findViewById(R.id.select_all_text)).getCurrentTextColor());
    }

    @Test
    public void publishCopiesCaptionShowsDialogAndOkSharesThroughChooser() {
        PostActivity activity = open();
        click(activity, R.id.hashtag_publish_button);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Both sides are trimmed, so only the tag text has to match.
        assertEquals(caption(activity), clipboard.getPrimaryClip().getItemAt(0).getText().toString().trim());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Caption copied", ((TextView) dialog.findViewById(R.id.unary_dialog_header)).getText().toString());
        // Nothing is launched until the dialog's OK button is tapped.
        assertNull(shadowOf(activity).getNextStartedActivity());

        dialog.findViewById(R.id.unary_dialog_okay).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, started.getAction());
        assertSendsImage(sharedIntent(started));
        // Without Instagram installed, the inner send intent has no target package.
        assertNull(sharedIntent(started).getPackage());
    }

    @Test
    public void publishOkSendsToInstagramWhenInstalled() {
        PackageInfo instagram = new PackageInfo();
        instagram.packageName = "com.instagram.android";
        instagram.applicationInfo = new ApplicationInfo();
        instagram.applicationInfo.packageName = "com.instagram.android";
        // Installing a package with Instagram's name makes publish address that app directly
        // instead of going through a chooser.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(instagram);
        PostActivity activity = open();
        click(activity, R.id.hashtag_publish_button);
        ShadowDialog.getLatestDialog().findViewById(R.id.unary_dialog_okay).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        // The intent is checked as is, since no chooser wraps it here.
        assertSendsImage(started);
        assertEquals("com.instagram.android", started.getPackage());
    }

    @Test
    public void shareSendsImageThroughChooser() {
        PostActivity activity = open();
        click(activity, R.id.hashtag_share_button);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, started.getAction());
        assertSendsImage(sharedIntent(started));
    }

    @Test
    public void backFinishesToEditor() {
        PostActivity activity = open();
        assertFalse(activity.isFinishing());
        click(activity, R.id.hashtag_back_button);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void recreatedScreenKeepsItsInputsAndBackFinishes() {
        ActivityController<PostActivity> controller = start();
        // recreate rebuilds the screen from saved state and its launch intent, and the tag list
        // must again hold 30 entries.
        controller.recreate();
        idle();
        PostActivity activity = controller.get();
        assertEquals(30, shownTags(activity).size());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void homeStartsMainClearingTask() {
        PostActivity activity = open();
        click(activity, R.id.hashtag_home_button);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // Masking to the two flags keeps any other flags on the intent from affecting the check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                started.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
