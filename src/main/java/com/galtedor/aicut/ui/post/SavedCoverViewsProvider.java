/*
 * Returns, on each call, a new list with the post view's saved-cover background image and
 * saved-cover layout, in that order, both looked up through findCachedView at call time.
 */
package com.galtedor.aicut.ui.post;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galtedor.aicut.R;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SavedCoverViewsProvider extends Lambda<List<? extends View>> implements Function0<List<? extends View>> {
    final PostView postView;

    @Override
    public final List<View> invoke() {
        // The casts throw if those ids resolve to views of other types.
        return CollectionsKt.listOf(new View[]{(View) (ImageView) this.postView.findCachedView(R.id.review_saved_cover_bg),
                (View) (LinearLayout) this.postView.findCachedView(R.id.review_saved_cover)});
    }

    SavedCoverViewsProvider(PostView postView) {
        super(0);
        this.postView = postView;
    }
}
