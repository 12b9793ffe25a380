/*
 * Click handler for select-all. It clears focus from the caption field, sends a
 * SelectAllHashtagsIntent carrying the opposite of the post view's current all-selected state, so
 * each click toggles, and logs the click with the object label.
 */
package com.galtedor.aicut.ui.post;

import android.view.View;
import android.widget.EditText;

import com.galtedor.aicut.R;
import com.galtedor.aicut.extensions.AnalyticsEvent;
import com.galtedor.aicut.extensions.AnalyticsTracker;
import com.galtedor.aicut.extensions.ParamKey;
import com.galtedor.aicut.extensions.ScreenName;
import com.galtedor.aicut.ui.post.hashtag.model.SelectAllHashtagsIntent;

import kotlin.Pair;

final class SelectAllClickListener implements View.OnClickListener {
    final PostView postView;
    final String objectLabel;

    @Override
    public final void onClick(View view) {
        ((EditText) this.postView.findCachedView(R.id.hashtag_caption_area)).clearFocus();
        PostView.getIntentSubject(this.postView).onNext(new SelectAllHashtagsIntent(!PostView.isAllSelected(this.postView)));
        AnalyticsTracker.INSTANCE.logEvent(AnalyticsEvent.TAG_CLICK_SELECTALL, ScreenName.HASHTAG,
                new Pair(ParamKey.OBJECT_LABEL, this.objectLabel));
    }

    SelectAllClickListener(PostView postView, String objectLabel) {
        this.postView = postView;
        this.objectLabel = objectLabel;
    }
}
