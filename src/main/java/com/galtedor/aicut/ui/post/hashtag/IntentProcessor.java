/*
 * Turns each hashtag intent into results for the reducer over two channels: a list of results
 * produced at once, and an optional stream for the slower save. Selection intents first change the
 * shared PostRepository and then read back its selected hashtags, so each result carries the list
 * after the change. SaveImageIntent yields no immediate result. Instead it starts the image save
 * and hashtag generation together and emits SaveSucceeded on the Android main thread once both
 * finish.
 */
package com.galtedor.aicut.ui.post.hashtag;

import com.galtedor.aicut.baseMVI.core.ProcessResults;
import com.galtedor.aicut.baseMVI.core.Processor;
import com.galtedor.aicut.ui.post.PostRepository;
import com.galtedor.aicut.ui.post.hashtag.model.HashtagIntent;
import com.galtedor.aicut.ui.post.hashtag.model.HashtagResult;
import com.galtedor.aicut.ui.post.hashtag.model.KeyboardOffsetIntent;
import com.galtedor.aicut.ui.post.hashtag.model.KeyboardOffsetResult;
import com.galtedor.aicut.ui.post.hashtag.model.SaveImageIntent;
import com.galtedor.aicut.ui.post.hashtag.model.SelectAllHashtagsIntent;
import com.galtedor.aicut.ui.post.hashtag.model.SelectHashtagIntent;
import com.galtedor.aicut.ui.post.hashtag.model.StartInstagramPostIntent;
import com.galtedor.aicut.ui.post.hashtag.model.StartInstagramPostResult;
import com.galtedor.aicut.ui.post.hashtag.model.UnselectHashtagIntent;
import com.galtedor.aicut.ui.post.hashtag.model.UpdateSelectedHashtagsResult;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class IntentProcessor implements Processor<HashtagIntent, HashtagResult> {
  /**
   * Shared repository holding the hashtag lists; each select, unselect and select-all intent
   * mutates it, so results depend on the order intents arrive.
   */
  private final PostRepository model;

  @Override
  public ProcessResults<HashtagResult> process(HashtagIntent intent) {
    Intrinsics.checkParameterIsNotNull(intent, "intent");
    timber.log.Timber.d("IntentProcessor intent : %s", intent);
    List<HashtagResult> instantResults;
    if (intent instanceof StartInstagramPostIntent) {
      instantResults = CollectionsKt.listOf(
          (HashtagResult)(new StartInstagramPostResult(model.getSelectedHashtags(), model.getAllHashtags())));
    } else if (intent instanceof SelectAllHashtagsIntent) {
      // The mutation must come before the read below, or the result would report the selection
      // from before this intent.
      model.selectAllHashtags(((SelectAllHashtagsIntent)intent).isSelectAll());
      instantResults = CollectionsKt.listOf(
          (HashtagResult)(new UpdateSelectedHashtagsResult(model.getSelectedHashtags())));
    } else if (intent instanceof SelectHashtagIntent) {
      model.addSelectedHashtag(((SelectHashtagIntent)intent).getHashtag());
      instantResults = CollectionsKt.listOf(
          (HashtagResult)(new UpdateSelectedHashtagsResult(model.getSelectedHashtags())));
    } else if (intent instanceof UnselectHashtagIntent) {
      model.removeSelectedHashtag(((UnselectHashtagIntent)intent).getHashtag());
      instantResults = CollectionsKt.listOf(
          (HashtagResult)(new UpdateSelectedHashtagsResult(model.getSelectedHashtags())));
    } else if (intent instanceof KeyboardOffsetIntent) {
      KeyboardOffsetIntent offsetIntent = (KeyboardOffsetIntent)intent;
      instantResults = CollectionsKt.listOf(
          (HashtagResult)(new KeyboardOffsetResult(offsetIntent.isKeyboardDisplayed(), offsetIntent.getOffset())));
    } else {
      // SaveImageIntent and any intent type not matched above land here, producing no immediate
      // result.
      instantResults = CollectionsKt.emptyList();
    }

    io.reactivex.Observable saveResults;
    if (intent instanceof SaveImageIntent) {
      // Saving the image and generating hashtags from its labels are zipped into one save result.
      SaveImageIntent saveImageIntent = (SaveImageIntent)intent;
      // Under Single.zip the combiner runs only after both sources succeed, and an error from
      // either one ends the stream with that error instead of SaveSucceeded.
      saveResults = io.reactivex.Single.zip((io.reactivex.SingleSource)model.saveImage(saveImageIntent.getImage()),
          (io.reactivex.SingleSource)model.generateHashtags(saveImageIntent.getObjectLabels()),
          (io.reactivex.functions.BiFunction)AlwaysTrueCombiner.instance).toObservable().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
          .map((io.reactivex.functions.Function)SaveResultMapper.instance);
    } else {
      // Non-save intents pass null, so ProcessResults gets no stream for them.
      saveResults = null;
    }

    return new ProcessResults<>(instantResults, saveResults);
  }

  public IntentProcessor(PostRepository model) {
    super();
    Intrinsics.checkParameterIsNotNull(model, "model");
    this.model = model;
  }
}
