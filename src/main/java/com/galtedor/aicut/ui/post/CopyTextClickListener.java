/*
 * Click handler that keeps the post view, image path and object label it was built with. Each
 * click passes the path to PostView.startPost and then records a post click for the hashtag
 * screen, with the label attached.
 */
package com.galtedor.aicut.ui.post;

import android.view.View;

import com.galtedor.aicut.extensions.AnalyticsEvent;
import com.galtedor.aicut.extensions.AnalyticsTracker;
import com.galtedor.aicut.extensions.ParamKey;
import com.galtedor.aicut.extensions.ScreenName;

import kotlin.Pair;

/**
 * Starts the post with the given image and logs the post click with the object label.
 */
final class CopyTextClickListener implements View.OnClickListener {
    final PostView postView;
    final String imagePath;
    final String objectLabel;

    @Override
    public final void onClick(View view) {
        // startPost runs first, so if it throws, the click is never logged.
        PostView.startPost(this.postView, this.imagePath);
        AnalyticsTracker.INSTANCE.logEvent(AnalyticsEvent.TAG_CLICK_POST, ScreenName.HASHTAG,
                new Pair(ParamKey.OBJECT_LABEL, this.objectLabel));
    }

    CopyTextClickListener(PostView postView, String imagePath, String objectLabel) {
        this.postView = postView;
        this.imagePath = imagePath;
        this.objectLabel = objectLabel;
    }
}
