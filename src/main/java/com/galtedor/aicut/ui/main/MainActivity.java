/*
 * Hosts the main screen. It applies the base theme, sets the layout and, on a fresh start only,
 * adds MainFragment and records the first installed version in the activity's private preferences
 * and as an analytics user property.
 */
package com.galtedor.aicut.ui.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.galtedor.aicut.BaseActivity;
import com.galtedor.aicut.R;
import com.galtedor.aicut.extensions.AnalyticsTracker;
import com.galtedor.aicut.extensions.UserProperty;

import kotlin.jvm.internal.Intrinsics;

public final class MainActivity extends BaseActivity {

    public MainActivity() {
        super();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate and setContentView so the layout inflates
        // with it.
        setTheme(R.style.BaseTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        // Skipped on recreation, where the fragment manager restores the existing MainFragment.
        // Adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, MainFragment.Companion.newInstance())
                    .commit();

            SharedPreferences mPreferences = getPreferences(Context.MODE_PRIVATE);
            // Check first version
            final String firstVersion = mPreferences.getString(getString(R.string.first_version_sharedpref), "");

            // Written only while the preference has not been stored yet, so later launches keep
            // the first recorded value.
            if (Intrinsics.areEqual(firstVersion, "")) {
                SharedPreferences.Editor editor = mPreferences.edit();
                editor.putString(getString(R.string.first_version_sharedpref), "1.1.4");
                editor.apply();

                AnalyticsTracker.INSTANCE.setUserProperty(UserProperty.FIRST_VERSION, "1.1.4");
            }
        }
    }
}
