/*
 * MVI view model for the post screen, passing a hashtag processor and reducer to MviViewModel and
 * starting from the shared Loading state.
 */
package com.galtedor.aicut.ui.post;

import com.galtedor.aicut.baseMVI.MviViewModel;
import com.galtedor.aicut.baseMVI.core.Processor;
import com.galtedor.aicut.baseMVI.core.Reducer;
import com.galtedor.aicut.ui.post.hashtag.model.HashtagIntent;
import com.galtedor.aicut.ui.post.hashtag.model.HashtagResult;
import com.galtedor.aicut.ui.post.hashtag.model.HashtagState;
import com.galtedor.aicut.ui.post.hashtag.model.Loading;

public final class PostViewModel extends MviViewModel<HashtagIntent, HashtagResult, HashtagState> {
   /**
    * Every instance returns the same Loading.instance as its initial state.
    */
   private final HashtagState initialState = Loading.instance;

   public PostViewModel(Processor<HashtagIntent, HashtagResult> processor, Reducer<HashtagResult, HashtagState> reducer) {
      super(processor, reducer);
   }

   @Override
   public HashtagState createInitialState() {
      return this.initialState;
   }

   /**
    * This constructor passes a null processor and reducer; PostFragment instead supplies both
    * through MviViewModelFactory.
    */
   public PostViewModel() {
      this(null, null);
   }
}
