/*
 * Click handler that starts MainActivity as the only activity in a fresh task, then logs a
 * main-click event for the hashtag screen.
 */
package com.galtedor.aicut.ui.post;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.galtedor.aicut.extensions.AnalyticsEvent;
import com.galtedor.aicut.extensions.AnalyticsTracker;
import com.galtedor.aicut.extensions.ScreenName;
import com.galtedor.aicut.extensions.ViewExtensionsKt;
import com.galtedor.aicut.ui.main.MainActivity;

final class GoToMainClickListener implements View.OnClickListener {
   final PostView postView;

   @Override
   public final void onClick(View view) {
      View rootView = this.postView.getView();
      Activity activity;
      // With no root view, or no activity found from it, navigation is skipped without error.
      if (rootView != null) {
         activity = ViewExtensionsKt.findActivity(rootView);
      } else {
         activity = null;
      }

      if (activity != null) {
         Intent intent = new Intent(activity, MainActivity.class);
         // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
         intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
         activity.startActivity(intent);
      }

      // Logging runs outside the activity check, so the event is recorded on every click even when
      // navigation was skipped.
      AnalyticsTracker.INSTANCE.logEvent(AnalyticsEvent.TAG_CLICK_MAIN, ScreenName.HASHTAG);
   }

   GoToMainClickListener(PostView postView) {
      this.postView = postView;
   }
}
