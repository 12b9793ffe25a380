/*
 * Two-argument callback, taking a Hashtag and whether it is currently selected, that turns a tap
 * on the hashtag into the opposite intent on the post view's intent stream. It clears focus from
 * the caption field, logs the event with the object label and tag, then emits the intent.
 */
package com.galtedor.aicut.ui.post;

import android.widget.EditText;

import com.galtedor.aicut.R;
import com.galtedor.aicut.extensions.AnalyticsEvent;
import com.galtedor.aicut.extensions.AnalyticsTracker;
import com.galtedor.aicut.extensions.ParamKey;
import com.galtedor.aicut.extensions.ScreenName;
import com.galtedor.aicut.ui.post.hashtag.model.Hashtag;
import com.galtedor.aicut.ui.post.hashtag.model.HashtagIntent;
import com.galtedor.aicut.ui.post.hashtag.model.SelectHashtagIntent;
import com.galtedor.aicut.ui.post.hashtag.model.UnselectHashtagIntent;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class HashtagToggleAction extends Lambda implements Function2 {
    final PostView postView;
    final String objectLabel;

    @Override
    public Object invoke(Object hashtag, Object isSelected) {
        // The Boolean is unboxed here, so a null second argument throws.
        onHashtagToggled((Hashtag) hashtag, ((Boolean) isSelected).booleanValue());
        return Unit.INSTANCE;
    }

    public final void onHashtagToggled(Hashtag hashtag, boolean isSelected) {
        Intrinsics.checkParameterIsNotNull(hashtag, "hashtag");
        ((EditText) this.postView.findCachedView(R.id.hashtag_caption_area)).clearFocus();
        // isSelected is the state before the tap: true logs a deselect and sends
        // UnselectHashtagIntent, and false logs a select and sends SelectHashtagIntent.
        AnalyticsTracker.INSTANCE.logEvent(isSelected ? AnalyticsEvent.TAG_DESELECT_HASHTAG : AnalyticsEvent.TAG_SELECT_HASHTAG,
                ScreenName.HASHTAG, new Pair(ParamKey.OBJECT_LABEL, this.objectLabel), new Pair(ParamKey.HASHTAG, hashtag.getTag()));
        PostView.getIntentSubject(this.postView).onNext(isSelected ? (HashtagIntent) new UnselectHashtagIntent(hashtag)
                : (HashtagIntent) new SelectHashtagIntent(hashtag));
    }

    HashtagToggleAction(PostView postView, String objectLabel) {
        // Arity 2 matches the two arguments that invoke expects.
        super(2);
        this.postView = postView;
        this.objectLabel = objectLabel;
    }
}
