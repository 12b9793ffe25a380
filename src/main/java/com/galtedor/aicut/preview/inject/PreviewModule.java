/*
 * Holds the preview SurfaceView and image Uri and builds the editor's GL image observer and swipe
 * touch listener from them, which the two Dagger providers request.
 */
package com.galtedor.aicut.preview.inject;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.view.SurfaceView;

import com.galtedor.aicut.glimage.CustomGlImageObserver;
import com.galtedor.aicut.touch.SwipeTouchListener;

/**
 *
 * The Dagger module for the editor view component.
 *
 */
public final class PreviewModule {

    private final SurfaceView screen;
    private final Uri imageUri;

    public PreviewModule(SurfaceView screen, Uri imageUri) {
        this.screen = screen;
        this.imageUri = imageUri;
    }

    public final CustomGlImageObserver createObserver() {
        // Builds a new observer on every call.
        return new CustomGlImageObserver(screen, imageUri);
    }

    @SuppressLint("ClickableViewAccessibility")
    public final SwipeTouchListener createTouchListener() {
        SwipeTouchListener touchListener = new SwipeTouchListener();
        // A view keeps one touch listener, so each call replaces the one set before.
        screen.setOnTouchListener(touchListener);

        return touchListener;
    }
}
