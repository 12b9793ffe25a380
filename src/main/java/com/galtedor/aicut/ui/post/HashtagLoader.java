/*
 * Turns detected object labels into hashtag lists. It keeps up to two top labels, matches them
 * against a keyword list read from an encrypted asset, merges related and search tags, inserts the
 * app's own tag and writes both lists into the repository. The work runs only when the Single
 * built by PostRepository.generateHashtags is subscribed, on the io scheduler, and anything thrown
 * here reaches the subscriber as an error. The repository getters throw until this has finished,
 * so readers must wait for the true value.
 */
package com.galtedor.aicut.ui.post;

import android.content.res.Resources;

import com.galtedor.aicut.customtypes.Keyword;
import com.galtedor.aicut.customtypes.ScoredLabel;
import com.galtedor.aicut.customtypes.SearchTag;
import com.galtedor.aicut.extensions.Cr;
import com.galtedor.aicut.extensions.CryptoUtils;
import com.galtedor.aicut.ui.post.hashtag.model.Hashtag;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.Closeable;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

/**
 * Builds the hashtag lists for a post from the detected object labels and stores them in the
 * repository. It emits true once both lists are set.
 */
final class HashtagLoader implements SingleOnSubscribe<Boolean> {
    final PostRepository repository;
    final List objectLabels;

    @Override
    public final void subscribe(SingleEmitter<Boolean> emitter) throws Exception {
        Intrinsics.checkParameterIsNotNull(emitter, "emitter");
        // Null entries and labels equal to "default" are dropped before ranking, so they can never
        // be chosen.
        Iterable labels = (Iterable) CollectionsKt.filterNotNull((Iterable) this.objectLabels);
        Collection filteredLabels = (Collection) new ArrayList();
        for (Object element : labels) {
            ScoredLabel it = (ScoredLabel) element;
            if (!Intrinsics.areEqual((Object) it.getLabel(), (Object) "default")) {
                filteredLabels.add(element);
            }
        }

        // The remaining labels are put in ConfidenceComparator order; the first one after sorting
        // becomes the anchor that the next candidate is measured against.
        Iterable sortedLabels = (Iterable) CollectionsKt.sortedWith((Iterable) (List) filteredLabels, (Comparator) new ConfidenceComparator());
        List chosenLabels = CollectionsKt.emptyList();
        // At most two labels are kept; the second one only when its score is close to the first one.
        for (ScoredLabel label : (Iterable<ScoredLabel>) sortedLabels) {
            float score = label.getScore();
            Collection current = (Collection) chosenLabels;
            if (current.size() >= 2) {
                continue;
            }
            // The first label in sorted order is always taken, so any non-empty input yields at
            // least one name.
            if (current.size() < 1) {
                chosenLabels = CollectionsKt.listOf(label);
                continue;
            }
            // Only the gap to the first chosen label counts: a first score of 0.90 and a next one
            // of 0.87 give a gap of 0.03, so both are kept, while 0.82 gives 0.08 and is skipped.
            // A skipped label does not end the loop, so later labels are still compared with the
            // first.
            if (((ScoredLabel) CollectionsKt.first(chosenLabels)).getScore() - score < 0.05) {
                chosenLabels = CollectionsKt.plus(current, label);
            }
        }

        Iterable chosen = (Iterable) chosenLabels;
        Collection labelNames = (Collection) new ArrayList(CollectionsKt.collectionSizeOrDefault(chosen, 10));
        for (ScoredLabel it : (Iterable<ScoredLabel>) chosen) {
            labelNames.add(it.getLabel());
        }

        // When no label survives, this list is empty, no keyword matches and the final result
        // holds only "aicut".
        List output = (List) labelNames;
        timber.log.Timber.d("Hashtag generation : " + output);
        JsonAdapter adapter = new Moshi.Builder().build()
                .adapter((Type) Types.newParameterizedType((Type) List.class, new Type[]{(Type) Keyword.class}));
        Resources resources = PostRepository.getApplication(this.repository).getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "application.resources");
        // closeFinally closes the asset stream in every case, and when reading failed it attaches
        // any error from closing to the original one.
        Closeable closeable = (Closeable) resources.getAssets().open("j_h");
        Throwable failure = (Throwable) null;

        byte[] bytes;
        try {
            InputStream it = (InputStream) closeable;
            Intrinsics.checkExpressionValueIsNotNull(it, "it");
            bytes = CryptoUtils.readAllBytes(it);
        } catch (Throwable e) {
            failure = e;
            throw e;
        } finally {
            CloseableKt.closeFinally(closeable, failure);
        }

        // The asset bytes and the value of Cr.instance.k() go to CryptoUtils.decryptAes, and the
        // output is read as UTF-8 JSON for a list of Keyword.
        byte[] jsonBytes = CryptoUtils.decryptAes(bytes, Cr.instance.k());
        List result = (List) adapter.fromJson(new String(jsonBytes, Charsets.UTF_8));
        // Moshi returns null for a JSON null document; that case becomes an error that carries the
        // chosen label names.
        if (result == null) {
            throw new NullPointerException("Wrong labels : " + output);
        }

        // A keyword is kept when its object label is one of the chosen names, and kept keywords
        // stay in their asset order.
        Collection matchedKeywords = (Collection) new ArrayList();
        for (Object element : (Iterable) result) {
            Keyword it = (Keyword) element;
            if (output.contains(it.getObjectLabel())) {
                matchedKeywords.add(element);
            }
        }

        Iterable keywords = (Iterable) (List) matchedKeywords;
        Collection relatedTagLists = (Collection) new ArrayList(CollectionsKt.collectionSizeOrDefault(keywords, 10));
        for (Keyword keyword : (Iterable<Keyword>) keywords) {
            relatedTagLists.add(keyword.getRelatedTags());
        }

        // Related tags of all kept keywords come first, in keyword order, and are not re-sorted.
        List relatedTags = CollectionsKt.flatten((Iterable) (List) relatedTagLists);
        Collection searchTagLists = (Collection) new ArrayList(CollectionsKt.collectionSizeOrDefault(keywords, 10));
        for (Keyword keyword : (Iterable<Keyword>) keywords) {
            searchTagLists.add(keyword.getSearchTags());
        }

        // Search tags from all kept keywords are pooled, sorted together by SearchTagComparator,
        // then reduced to their names.
        Iterable sortedSearchTags = (Iterable) CollectionsKt.sortedWith((Iterable) CollectionsKt.flatten((Iterable) (List) searchTagLists),
                (Comparator) new SearchTagComparator());
        Collection searchTagNames = (Collection) new ArrayList(CollectionsKt.collectionSizeOrDefault(sortedSearchTags, 10));
        for (SearchTag tag : (Iterable<SearchTag>) sortedSearchTags) {
            searchTagNames.add(tag.getName());
        }

        List searchTags = (List) searchTagNames;
        List suggestedTags = CollectionsKt.listOf("aicut");
        // distinct keeps the first occurrence, so a name that is both a related and a search tag
        // keeps its related position.
        List tags = CollectionsKt.distinct((Iterable) CollectionsKt.plus((Collection) relatedTags, (Iterable) searchTags));
        // The suggested tags are placed right before the tags that fall beyond the first 20.
        int size = 20 - suggestedTags.size();
        // With 25 merged tags, size is 19, so the result is tags 0 to 18, then "aicut", then tags
        // 19 to 24, 26 entries in all. With 10 tags, "aicut" simply goes last, for 11 entries.
        Iterable lableList = (Iterable) (tags.size() > size
                ? CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) tags.subList(0, size), (Iterable) suggestedTags),
                (Iterable) tags.subList(size, tags.size())) : CollectionsKt.plus((Collection) tags, (Iterable) suggestedTags));

        Collection hashtags = (Collection) new ArrayList(CollectionsKt.collectionSizeOrDefault(lableList, 10));
        for (String it : (Iterable<String>) lableList) {
            hashtags.add(new Hashtag(it));
        }

        List results = (List) hashtags;
        timber.log.Timber.d("Outputs : " + results);
        Iterable resultTags = (Iterable) results;
        // In the 26-entry example, the selected list is the first 20, ending with "aicut", and the
        // full list is all 26; entries past 30 are never offered.
        List selectedTags = CollectionsKt.take(resultTags, 20);
        List allTags = CollectionsKt.take(resultTags, 30);
        // Both lists are stored before success is signalled, so a subscriber that reacts to true
        // can read them from the repository.
        PostRepository.setSelectedHashtags(this.repository, selectedTags);
        PostRepository.setAllHashtags(this.repository, allTags);
        emitter.onSuccess(true);
    }

    HashtagLoader(PostRepository repository, List objectLabels) {
        this.repository = repository;
        this.objectLabels = objectLabels;
    }
}
