/*
 * When the background video is prepared, turns on looping and registers VideoSizeChangeListener,
 * which gets the view and the width and height captured at layout time.
 */
package com.galtedor.aicut.ui.main;

import android.media.MediaPlayer;
import android.view.View;

final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

    final float width;
    final float height;
    final View view;

    VideoPreparedListener(float width, float height, View view) {
        this.width = width;
        this.height = height;
        this.view = view;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        mp.setLooping(true);

        // Resize Video view to match screen when video loaded
        mp.setOnVideoSizeChangedListener(new VideoSizeChangeListener(this));
    }
}
