package com.galtedor.aicut.ui.main;

import android.app.Activity;
import android.view.View;
import android.widget.VideoView;

import com.galtedor.aicut.R;

/**
 * Plays the background video in the VideoView and resizes the view
 * to the laid-out bounds once the video is prepared
 */
final class VideoLayoutChangeListener implements View.OnLayoutChangeListener {

    final VideoView videoView;
    final MainFragment fragment;

    VideoLayoutChangeListener(VideoView videoView, MainFragment fragment) {
        this.videoView = videoView;
        this.fragment = fragment;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int leftWas,
                                     int topWas, int rightWas, int bottomWas) {
        // Bounds in pixels from the new layout.
        float width = right - left;
        float height = bottom - top;

        Activity activity = fragment.getActivity();
        // Added through addLayoutChangeListener, which removes it at the first change, so the path
        // is set and playback started once, with the first laid-out bounds.
        videoView.setVideoPath("android.resource://" + (activity != null ? activity.getPackageName() : null)
                + "/" + R.raw.splash_main_bg);

        videoView.setOnPreparedListener(new VideoPreparedListener(width, height, v));
        videoView.start();
    }
}
