package com.galtedor.aicut.ui.post;

import android.view.View;

import com.galtedor.aicut.extensions.AnalyticsEvent;
import com.galtedor.aicut.extensions.AnalyticsTracker;
import com.galtedor.aicut.extensions.ParamKey;
import com.galtedor.aicut.extensions.ScreenName;

import kotlin.Pair;

final class ShareClickListener implements View.OnClickListener {
    final PostView postView;
    final String imagePath;
    final String objectLabel;

    @Override
    public final void onClick(View view) {
        // share runs first, so the event is logged only if it returns without throwing.
        PostView.share(this.postView, "image/*", this.imagePath, false);
        AnalyticsTracker.INSTANCE.logEvent(AnalyticsEvent.TAG_CLICK_SHARE, ScreenName.HASHTAG,
                new Pair(ParamKey.OBJECT_LABEL, this.objectLabel));
    }

    ShareClickListener(PostView postView, String imagePath, String objectLabel) {
        this.postView = postView;
        this.imagePath = imagePath;
        this.objectLabel = objectLabel;
    }
}
