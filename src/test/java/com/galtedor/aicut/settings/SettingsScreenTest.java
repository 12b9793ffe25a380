/*
 * Robolectric tests of the settings screen: each test starts SettingsActivity through open(),
 * picks rows by index among the settings list's laid-out children, and checks texts, clicks, the
 * stored preference and started intents. Io-scheduler Rx work is made synchronous around each
 * test, and the main looper is idled after each start or click so posted work has run before
 * assertions.
 */
package com.galtedor.aicut.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtedor.aicut.R;
import com.galtedor.aicut.customviews.CheckableImageView;
import com.galtedor.aicut.ui.main.MainActivity;
import com.galtedor.aicut.ui.settings.SettingsActivity;
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;
import com.squareup.picasso.PicassoProvider;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {

    private static SettingsActivity open() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // setup() runs create, start and resume; idling runs what they posted to the main looper,
        // so the rows exist when read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static View row(SettingsActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.settings_list);
        // getChildAt counts attached views, not adapter positions, so index N is row N only while
        // all rows are on screen, as the six here are.
        return list.getChildAt(position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Before
    public void setUp() {
        // Work subscribed on Schedulers.io() runs synchronously on the calling thread, so tests
        // need not wait for it.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    /** Visibility of the recent-photo strip on a freshly started main screen. */
    private static int mainStrip() {
        // A new activity each call, so the strip reflects the setting stored at that moment.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main.findViewById(R.id.main_photos_list).getVisibility();
    }

    private static boolean storedSetting() {
        // A missing key reads as false, the switch being off.
        return RuntimeEnvironment.getApplication().getSharedPreferences("SETTINGS_SHARED_PREF", Context.MODE_PRIVATE)
                .getBoolean("ISMAINIMAGESON_SHARED_PREF_KEY", false);
    }

    @Test
    public void listShowsHeadersRowsAndVersion() {
        SettingsActivity activity = open();
        assertEquals(6, ((RecyclerView) activity.findViewById(R.id.settings_list)).getChildCount());
        assertEquals("Options", text(row(activity, 0), R.id.setting_category_title));
        assertEquals("Recent photos", text(row(activity, 1), R.id.setting_member_title));
        assertEquals(View.VISIBLE, row(activity, 1).findViewById(R.id.setting_switch).getVisibility());
        assertEquals("About", text(row(activity, 2), R.id.setting_category_title));
        assertEquals("Open source licences", text(row(activity, 3), R.id.setting_member_title));
        assertEquals("Send feedback", text(row(activity, 4), R.id.setting_member_title));
        assertEquals("Version", text(row(activity, 5), R.id.setting_member_title));
        assertEquals("1.1.4", text(row(activity, 5), R.id.setting_text));
    }

    @Test
    public void switchRowFlipsSwitchAndStoredSettingBothWays() {
        Application app = RuntimeEnvironment.getApplication();
        // Both the newer photo permission and the older storage one are granted, covering either
        // emulated SDK level.
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_EXTERNAL_STORAGE");
        // Android creates the manifest's providers at start; Robolectric only on first use, so Picasso's is made here.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // One photo in the MediaStore, for the main screen's strip.
        ContentValues photo = new ContentValues();
        photo.put(MediaStore.Images.Media.DISPLAY_NAME, "a.jpg");
        app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo);
        SettingsActivity activity = open();
        // Fresh preferences hold no value, so the setting starts off.
        assertFalse(storedSetting());

        row(activity, 1).performClick();
        // Runs what the click posted to the main looper before the stored value and switch are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(storedSetting());
        assertTrue(((CheckableImageView) row(activity, 1).findViewById(R.id.setting_switch)).isChecked());
        // With the setting on and one photo stored, the main screen shows its strip.
        assertEquals(View.VISIBLE, mainStrip());

        row(activity, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(storedSetting());
        assertFalse(((CheckableImageView) row(activity, 1).findViewById(R.id.setting_switch)).isChecked());
        assertEquals(View.GONE, mainStrip());
    }

    @Test
    public void licencesFeedbackAndExit() {
        // A mail app that takes mailto: links, so the feedback intent resolves.
        ComponentName mail = new ComponentName("com.example.mail", "com.example.mail.Compose");
        IntentFilter filter = new IntentFilter(Intent.ACTION_SENDTO);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("mailto");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(mail);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(mail, filter);
        SettingsActivity activity = open();

        row(activity, 3).performClick();
        // getNextStartedActivity takes the oldest intent not yet taken, so each click's intent is
        // read right after it.
        Intent licences = shadowOf(activity).getNextStartedActivity();
        assertEquals(OssLicensesMenuActivity.class.getName(), licences.getComponent().getClassName());
        // Masking keeps only the NEW_TASK bit, so other flags do not fail the check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, licences.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);

        row(activity, 4).performClick();
        Intent feedback = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, feedback.getAction());
        assertEquals("mailto", feedback.getData().getScheme());
        // The data is a percent-encoded mailto URI: %20 is a space, %3A a colon, so these check
        // the subject "Photoapp Feedback" and the text "App Version : 1.1.4".
        assertTrue(feedback.getData().toString().contains("subject=Photoapp%20Feedback"));
        assertTrue(feedback.getData().toString().contains("App%20Version%20%3A%201.1.4"));

        ((ViewGroup) activity.findViewById(R.id.settings_exit_button).getParent()).performClick();
        // The click goes to the exit button's parent; isFinishing is true without idling, so the
        // activity finishes during the click itself.
        assertTrue(activity.isFinishing());
    }
}
