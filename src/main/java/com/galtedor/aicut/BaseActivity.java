/*
 * Base for the app's activities: it keeps the screen on from creation, can put the window into
 * full-screen mode, and can require two back presses within two seconds to leave. The full-screen
 * choice is a mutable field. setFullScreen applies it as soon as it changes, and onResume applies
 * it again each time the activity comes back. The double-back flag is fixed at construction. The
 * no-argument constructor turns both behaviours on.
 */
package com.galtedor.aicut;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.galtedor.aicut.extensions.ContextExtensionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import timber.log.Timber;

public abstract class BaseActivity extends AppCompatActivity {
    private final boolean doubleBackToExit;
    /**
     * Holds the time in milliseconds of the last back press that showed the toast. It starts at 0,
     * so with a real clock the first press is more than two seconds later and only shows the
     * toast.
     */
    private long lastBackPressTime;
    private boolean fullScreen;

    /**
     * Sets or clears the no-limits window flag together with the decor view's system UI flags.
     * Visibility 0 brings back the normal status and navigation bars.
     */
    private final void applyFullScreen(boolean fullScreen) {
        if (!fullScreen) {
            // 512 = FLAG_LAYOUT_NO_LIMITS
            this.getWindow().clearFlags(512);
            View decorView = this.getWindow().getDecorView();
            decorView.setSystemUiVisibility(0);
        } else {
            this.getWindow().setFlags(512, 512);
            View decorView = this.getWindow().getDecorView();
            // Sticky immersive mode with hidden status and navigation bars
            decorView.setSystemUiVisibility(5894);
        }

    }
    
    /**
     * Skips the window work when the value is unchanged. The stored value is also what onResume
     * applies again.
     */
    public final void setFullScreen(boolean value) {
        if (this.fullScreen != value) {
            this.fullScreen = value;
            this.applyFullScreen(value);
        }

    }

    /**
     * Lets subclasses leave with the platform back behaviour and skip the double-press check in
     * onBackPressed.
     */
    protected final void callSuperOnBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        Timber.d("%s Back pressed, override : %b", new Object[]{this.getClass().getName(), doubleBackToExit});
        if (!doubleBackToExit) {
            this.callSuperOnBackPressed();
        } else {
            long current = System.currentTimeMillis();
            // A second press within two seconds leaves the screen
            if (current - this.lastBackPressTime < 2000L) {
                this.callSuperOnBackPressed();
            } else {
                // Example: presses at 10000 and 11500 ms differ by 1500, so the second leaves.
                // Presses at 10000 and 12500 differ by 2500, so the timer resets to 12500 and the
                // toast shows again.
                this.lastBackPressTime = current;
                ContextExtensionsKt.showToast(this, R.string.back_pressed, 0);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 128 = FLAG_KEEP_SCREEN_ON
        this.getWindow().addFlags(128);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Applied on every resume because otherwise the stored mode is only applied when
        // setFullScreen changes it.
        this.applyFullScreen(this.fullScreen);
    }

    public BaseActivity(boolean doubleBackToExit, boolean fullScreen) {
        this.doubleBackToExit = doubleBackToExit;
        this.fullScreen = fullScreen;
    }

    // Default-arguments constructor: bit 1 of the mask defaults doubleBackToExit, bit 2 fullScreen, both to true
    public BaseActivity(boolean doubleBackToExit, boolean fullScreen, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? true : doubleBackToExit, (defaultsMask & 2) != 0 ? true : fullScreen);
    }

    public BaseActivity() {
        // Mask 3 sets both bits, so both flags become true and the false arguments are ignored.
        this(false, false, 3, (DefaultConstructorMarker)null);
    }
}
