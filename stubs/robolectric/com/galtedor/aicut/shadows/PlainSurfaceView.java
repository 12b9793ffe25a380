// This project's stand-in for Android's SurfaceView in Robolectric runs only (no GL on the JVM host); see the class comment.
package com.galtedor.aicut.shadows;

import android.graphics.PixelFormat;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

import java.util.ArrayList;

import static org.robolectric.util.reflector.Reflector.reflector;

import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Stand-in for SurfaceView in Robolectric runs only: once the view is attached and laid out with
 * a size, its holder (Robolectric's fake one) calls its callbacks' surfaceCreated, then
 * surfaceChanged (again on a new size), and that size becomes the EGL window surface's
 * (PlainEGL14).
 */
@Implements(SurfaceView.class)
public class PlainSurfaceView extends ShadowSurfaceView {
    private boolean listening;
    private boolean created;
    private int width;
    private int height;

    // onMeasure, not onAttachedToWindow: VideoView (ShadowVideoView) never calls SurfaceView.onMeasure, so this
    // shadow's methods never run on it.
    @Implementation
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        reflector(SurfaceViewReflector.class, realView).onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!listening) {
            listening = true;
            realView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                           int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    laidOut(right - left, bottom - top);
                }
            });
        }
    }

    private void laidOut(int newWidth, int newHeight) {
        if (newWidth <= 0 || newHeight <= 0 || (newWidth == width && newHeight == height)) {
            return;
        }
        width = newWidth;
        height = newHeight;
        PlainEGL14.windowWidth = newWidth;
        PlainEGL14.windowHeight = newHeight;
        FakeSurfaceHolder holder = getFakeSurfaceHolder();
        if (!created) {
            created = true;
            for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
                callback.surfaceCreated(holder);
            }
        }
        holder.emitSurfaceChanged(PixelFormat.RGBA_8888, newWidth, newHeight);
    }

    @ForType(SurfaceView.class)
    interface SurfaceViewReflector {
        @Direct
        void onMeasure(int widthMeasureSpec, int heightMeasureSpec);
    }
}
