/*
 * Click listener that reports a hashtag and the selected flag it had when its row was bound.
 */
package com.galtedor.aicut.ui.post;

import android.view.View;

import com.galtedor.aicut.ui.post.hashtag.model.Hashtag;

import kotlin.jvm.functions.Function2;

final class HashtagClickListener implements View.OnClickListener {
   final Function2 onClickAction;
   final Hashtag hashtag;
   final boolean selected;

   @Override
   public final void onClick(View view) {
      // The flag is the state at bind time, not re-read at click; the callback decides whether to
      // select or deselect.
      this.onClickAction.invoke(this.hashtag, this.selected);
   }

   HashtagClickListener(Function2 onClickAction, Hashtag hashtag, boolean selected) {
      this.onClickAction = onClickAction;
      this.hashtag = hashtag;
      this.selected = selected;
   }
}
