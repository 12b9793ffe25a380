/*
 * Folds each hashtag result into the next screen state, matching first on the result type and then
 * on the previous state. Loading absorbs every result except SaveSucceeded, which resets it to
 * Initial. Initial becomes a HashtagViewState only through StartInstagramPostResult and otherwise
 * stays put. A HashtagViewState is replaced by updated copies for selection and keyboard results.
 * Any state or result outside these known types throws NoWhenBranchMatchedException.
 */
package com.galtedor.aicut.ui.post.hashtag;

import com.galtedor.aicut.baseMVI.core.Reducer;
import com.galtedor.aicut.ui.post.hashtag.model.Hashtag;
import com.galtedor.aicut.ui.post.hashtag.model.HashtagResult;
import com.galtedor.aicut.ui.post.hashtag.model.HashtagState;
import com.galtedor.aicut.ui.post.hashtag.model.HashtagViewState;
import com.galtedor.aicut.ui.post.hashtag.model.Initial;
import com.galtedor.aicut.ui.post.hashtag.model.KeyboardOffsetResult;
import com.galtedor.aicut.ui.post.hashtag.model.Loading;
import com.galtedor.aicut.ui.post.hashtag.model.SaveSucceeded;
import com.galtedor.aicut.ui.post.hashtag.model.StartInstagramPostResult;
import com.galtedor.aicut.ui.post.hashtag.model.UpdateSelectedHashtagsResult;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class HashtagReducer implements Reducer<HashtagResult, HashtagState> {
  @Override
  public HashtagState reduce(HashtagState prevState, HashtagResult newResult) {
    Intrinsics.checkParameterIsNotNull(prevState, "prevState");
    Intrinsics.checkParameterIsNotNull(newResult, "newResult");
    // SaveSucceeded is a singleton, so equality with the shared instance identifies it; Initial
    // and HashtagViewState fall through unchanged to the final return.
    if (Intrinsics.areEqual(newResult, SaveSucceeded.instance)) {
      if (prevState instanceof Loading) {
        prevState = (HashtagState)Initial.instance;
      } else if (!Intrinsics.areEqual(prevState, Initial.instance) && !(prevState instanceof HashtagViewState)) {
        throw new NoWhenBranchMatchedException();
      }
    } else if (newResult instanceof StartInstagramPostResult) {
      if (prevState instanceof Loading) {
        return prevState;
      }

      // A screen already showing hashtags keeps its selection and keyboard fields rather than
      // being rebuilt from a repeated start result.
      if (prevState instanceof HashtagViewState) {
        return prevState;
      }

      if (!Intrinsics.areEqual(prevState, Initial.instance)) {
        throw new NoWhenBranchMatchedException();
      }

      StartInstagramPostResult startResult = (StartInstagramPostResult)newResult;
      // Mask 12 sets bits 4 and 8, so the keyboard starts hidden with offset 0 whatever the two
      // literal arguments say.
      prevState = (HashtagState)(new HashtagViewState(startResult.getSelectedHashtags(),
          startResult.getAllHashtags(), false, 0, 12, (DefaultConstructorMarker)null));
    } else if (newResult instanceof UpdateSelectedHashtagsResult) {
      if (prevState instanceof Loading) {
        return prevState;
      }

      if (prevState instanceof HashtagViewState) {
        // Mask 14 is 2|4|8: the all-hashtags list and both keyboard fields are kept from the
        // previous state, so only the selected list is replaced.
        prevState = (HashtagState)HashtagViewState
            .copyWithMask((HashtagViewState)prevState, ((UpdateSelectedHashtagsResult)newResult)
                    .getNewHashtags(), (List<Hashtag>)null, false, 0, 14, (Object)null);
      } else if (!Intrinsics.areEqual(prevState, Initial.instance)) {
        throw new NoWhenBranchMatchedException();
      }
    } else {
      if (!(newResult instanceof KeyboardOffsetResult)) {
        throw new NoWhenBranchMatchedException();
      }

      if (prevState instanceof Loading) {
        return prevState;
      }

      if (prevState instanceof HashtagViewState) {
        HashtagViewState viewState = (HashtagViewState)prevState;
        KeyboardOffsetResult offsetResult = (KeyboardOffsetResult)newResult;
        // Mask 3 is 1|2: both hashtag lists are kept and only the keyboard flag and height offset
        // come from the result.
        prevState = (HashtagState)HashtagViewState
            .copyWithMask(viewState, (List<Hashtag>)null, (List<Hashtag>)null, offsetResult
                .isKeyboardDisplayed(), offsetResult.getHeightOffset(), 3, (Object)null);
      } else if (!Intrinsics.areEqual(prevState, Initial.instance)) {
        throw new NoWhenBranchMatchedException();
      }
    }

    return prevState;
  }
}
