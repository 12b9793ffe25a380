/*
 * Holds a post screen's hashtag state and builds the background jobs that fill it.
 * generateHashtags and saveImage return Singles that run on the io scheduler only when subscribed.
 * HashtagLoader writes both lists through the static setters, and ImageSaver sends its broadcast
 * through the stored application. The add and remove methods replace the selected list with a new
 * one, and they require generation to have finished.
 */
package com.galtedor.aicut.ui.post;

import android.app.Application;
import android.graphics.Bitmap;

import com.galtedor.aicut.customtypes.ScoredLabel;
import com.galtedor.aicut.ui.post.hashtag.model.Hashtag;

import java.util.Collection;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.schedulers.Schedulers;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PostRepository {
    private final Application application;
    /**
     * Both lists stay null until HashtagLoader succeeds, and the getters throw
     * NullPointerException until then.
     */
    private List<Hashtag> allHashtags;
    private List<Hashtag> selectedHashtags;

    public PostRepository(Application application) {
        Intrinsics.checkParameterIsNotNull(application, "application");
        this.application = application;
    }

    public final List<Hashtag> getSelectedHashtags() {
        List<Hashtag> selected = this.selectedHashtags;
        if (selected == null) {
            throw new NullPointerException("No hashtags generated");
        }
        return selected;
    }

    public final List<Hashtag> getAllHashtags() {
        List<Hashtag> all = this.allHashtags;
        if (all == null) {
            throw new NullPointerException("All Hashtgas");
        }
        return all;
    }

    public final void selectAllHashtags(boolean shouldSelect) {
        // Selecting all shares the allHashtags list object, which is still null before generation;
        // deselecting all stores an empty list.
        this.selectedHashtags = shouldSelect ? this.allHashtags : CollectionsKt.<Hashtag>emptyList();
    }

    public final void addSelectedHashtag(Hashtag tag) {
        Intrinsics.checkParameterIsNotNull(tag, "hashtag");
        List<Hashtag> selected = this.selectedHashtags;
        if (selected == null) {
            throw new NullPointerException("No Selected Tags");
        }
        // plus returns a new list and does not check for duplicates, so adding an already selected
        // tag lists it twice.
        this.selectedHashtags = CollectionsKt.plus((Collection) selected, tag);
    }

    public final void removeSelectedHashtag(Hashtag tag) {
        Intrinsics.checkParameterIsNotNull(tag, "hashtag");
        List<Hashtag> selected = this.selectedHashtags;
        if (selected == null) {
            throw new NullPointerException("No Selected Tags");
        }
        // minus drops only the first element equal to the tag, with equality decided by
        // Hashtag.equals.
        this.selectedHashtags = CollectionsKt.minus((Iterable) selected, tag);
    }

    public final Single<Boolean> generateHashtags(List<ScoredLabel> objectLabels) {
        Intrinsics.checkParameterIsNotNull(objectLabels, "objectLabels");
        // Nothing runs until subscription, and each subscription runs HashtagLoader again and
        // overwrites both lists.
        Single single = Single.create((SingleOnSubscribe) new HashtagLoader(this, objectLabels)).subscribeOn(Schedulers.io());
        Intrinsics.checkExpressionValueIsNotNull(single, "Single.create<Boolean> {…scribeOn(Schedulers.io())");
        return single;
    }

    public final Single<String> saveImage(Bitmap bitmap) {
        Intrinsics.checkParameterIsNotNull(bitmap, "image");
        Single single = Single.create((SingleOnSubscribe) new ImageSaver(this, bitmap)).subscribeOn(Schedulers.io());
        Intrinsics.checkExpressionValueIsNotNull(single, "Single.create<String> { …scribeOn(Schedulers.io())");
        return single;
    }

    /**
     * These static accessors give HashtagLoader and ImageSaver access to the private fields.
     */
    public static final Application getApplication(PostRepository repository) {
        return repository.application;
    }

    public static final void setSelectedHashtags(PostRepository repository, List hashtags) {
        repository.selectedHashtags = hashtags;
    }

    public static final void setAllHashtags(PostRepository repository, List hashtags) {
        repository.allHashtags = hashtags;
    }
}
