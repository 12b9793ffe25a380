/*
 * Runs when the post animation ends. It hides every view in the post view's fade list with GONE,
 * so they no longer take space, then emits StartInstagramPostIntent, so the post step starts only
 * after those views are gone.
 */
package com.galtedor.aicut.ui.post;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.galtedor.aicut.ui.post.hashtag.model.StartInstagramPostIntent;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PostAnimationListener extends AnimatorListenerAdapter {
    final PostView view;

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        for (View it : (List<View>) PostView.getFadeViews(this.view)) {
            Intrinsics.checkExpressionValueIsNotNull(it, "it");
            it.setVisibility(View.GONE);
        }

        PostView.getIntentSubject(this.view).onNext(StartInstagramPostIntent.instance);
    }

    public PostAnimationListener(PostView view) {
        this.view = view;
    }
}
