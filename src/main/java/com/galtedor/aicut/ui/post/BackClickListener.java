/*
 * Handles a back click on the hashtag screen by finding the activity that hosts the post view's
 * view and sending it a back press, then logging the back click for that screen.
 */
package com.galtedor.aicut.ui.post;

import android.view.View;

import com.galtedor.aicut.extensions.AnalyticsEvent;
import com.galtedor.aicut.extensions.AnalyticsTracker;
import com.galtedor.aicut.extensions.ScreenName;
import com.galtedor.aicut.extensions.ViewExtensionsKt;

final class BackClickListener implements View.OnClickListener {
    final PostView postView;

    @Override
    public final void onClick(View view) {
        View contentView = this.postView.getView();
        // If the view or its activity can't be found, the back press is skipped, but the click is
        // still logged below.
        if (contentView != null) {
            androidx.fragment.app.FragmentActivity activity = ViewExtensionsKt.findActivity(contentView);
            if (activity != null) {
                activity.onBackPressed();
            }
        }

        AnalyticsTracker.INSTANCE.logEvent(AnalyticsEvent.TAG_CLICK_BACK, ScreenName.HASHTAG);
    }

    BackClickListener(PostView postView) {
        this.postView = postView;
    }
}
