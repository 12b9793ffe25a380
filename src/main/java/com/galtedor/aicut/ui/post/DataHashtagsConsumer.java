/*
 * Replaces the adapter's full hashtag list with each emitted list and redraws every row.
 */
package com.galtedor.aicut.ui.post;

import com.galtedor.aicut.ui.post.hashtag.model.Hashtag;

import io.reactivex.functions.Consumer;

import java.util.List;

final class DataHashtagsConsumer implements Consumer<List<Hashtag>> {
   final HashtagAdapter adapter;

   @Override
   public final void accept(List<Hashtag> hashtags) {
      // Clearing before addAll makes each emission a full replacement, and copies the elements, so
      // later changes to the emitted list don't reach the adapter.
      HashtagAdapter.getDataHashtags(this.adapter).clear();
      List<Hashtag> dataHashtags = HashtagAdapter.getDataHashtags(this.adapter);
      dataHashtags.addAll(hashtags);
      this.adapter.notifyDataSetChanged();
   }

   DataHashtagsConsumer(HashtagAdapter adapter) {
      this.adapter = adapter;
   }
}
