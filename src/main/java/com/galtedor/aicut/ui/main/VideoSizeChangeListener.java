/*
 * Resizes the video view so the video covers the laid-out area while keeping its aspect ratio,
 * enlarging one side past the area where needed.
 */
package com.galtedor.aicut.ui.main;

import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;

import kotlin.math.MathKt;

final class VideoSizeChangeListener implements MediaPlayer.OnVideoSizeChangedListener {

    final VideoPreparedListener holder;

    VideoSizeChangeListener(VideoPreparedListener holder) {
        this.holder = holder;
    }

    @Override
    public final void onVideoSizeChanged(MediaPlayer player, int videoWidth, int videoHeight) {
        // Calculate for scale
        float scaleX = holder.width / (float)videoWidth;
        float scaleY = holder.height / (float)videoHeight;

        // The larger scale wins, so the video fills both directions and overflows in one.
        float ratio = Math.max(scaleX, scaleY);

        // For example, an area of 1080x1920 and a 1280x720 video give scaleX 0.84375, scaleY 2.667
        // and ratio 2.667. The new width is 1080 / 0.3164, about 3413, and the new height stays
        // 1920, which keeps 16:9.
        float newScaleX = holder.width / (scaleX / ratio);
        float newScaleY = holder.height / (scaleY / ratio);

        View v = holder.view;

        // Apply new width, height to videoView layout param
        ViewGroup.LayoutParams layoutParam = v.getLayoutParams();

        layoutParam.width = MathKt.roundToInt(newScaleX);
        layoutParam.height = MathKt.roundToInt(newScaleY);

        v.setLayoutParams(layoutParam);
    }
}
