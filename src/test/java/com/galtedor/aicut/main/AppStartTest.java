/*
 * Checks app start-up under Robolectric: the application exposes its component and injected
 * members, the main screen shows its three buttons, the first-version preference is written only
 * when absent, and back must be pressed twice to leave. start() takes the main activity through
 * its full setup lifecycle and then drains the main looper, so work posted during creation has run
 * before any assertion.
 */
package com.galtedor.aicut.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import com.galtedor.aicut.R;
import com.galtedor.aicut.SetupApplication;
import com.galtedor.aicut.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // idle runs every task currently queued on the main looper, such as work posted from
        // onCreate.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void applicationBuildsGraphAndMainScreenShowsItsButtons() {
        SetupApplication app = (SetupApplication) RuntimeEnvironment.getApplication();
        assertNotNull(app.getAppComponent());
        assertNotNull(app.humanVisionPipeline);
        assertNotNull(app.hyperCutPublisher);

        MainActivity activity = start();
        assertTrue(activity.findViewById(R.id.main_camera_button).isShown());
        assertTrue(activity.findViewById(R.id.main_gallery_button).isShown());
        assertTrue(activity.findViewById(R.id.main_settings_button).isShown());
    }

    @Test
    public void firstLaunchWritesFirstVersionOnce() {
        MainActivity activity = start();
        // getPreferences(0) opens the activity's own private preference file, since mode 0 is
        // MODE_PRIVATE.
        SharedPreferences preferences = activity.getPreferences(0);
        String key = activity.getString(R.string.first_version_sharedpref);
        assertEquals("1.1.4", preferences.getString(key, ""));

        // commit writes synchronously, so the second start sees the changed value; that start must
        // keep an existing value instead of writing the current version over it.
        preferences.edit().putString(key, "1.0.0").commit();
        start();
        assertEquals("1.0.0", preferences.getString(key, ""));
    }

    @Test
    public void backOnceShowsToastAndTwiceLeaves() {
        MainActivity activity = start();
        // The first press only warns with a toast and leaves the screen open.
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.back_pressed), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
