/*
 * Replaces the adapter's selected-hashtag list with each emitted list, then rebinds every row so
 * the selection styling follows.
 */
package com.galtedor.aicut.ui.post;

import com.galtedor.aicut.ui.post.hashtag.model.Hashtag;

import io.reactivex.functions.Consumer;

import java.util.List;

final class SelectedHashtagsConsumer implements Consumer<List<Hashtag>> {
   final HashtagAdapter adapter;

   @Override
   public final void accept(List<Hashtag> hashtags) {
      // Clear then addAll makes each emission a full replacement, so an empty list deselects every
      // row.
      HashtagAdapter.getSelectedHashtags(this.adapter).clear();
      List<Hashtag> selectedHashtags = HashtagAdapter.getSelectedHashtags(this.adapter);
      selectedHashtags.addAll(hashtags);
      this.adapter.notifyDataSetChanged();
   }

   SelectedHashtagsConsumer(HashtagAdapter adapter) {
      this.adapter = adapter;
   }
}
