/*
 * Decodes the image file into the post view's cover bitmap on whichever thread invokes it. It then
 * queues ImageDisplayAction on the Android main thread through DelayedScheduler, so the views are
 * only touched there. The display step reads the shared cover field, so it depends on this store
 * happening first.
 */
package com.galtedor.aicut.ui.post;

import android.graphics.BitmapFactory;

import com.galtedor.aicut.extensions.DelayedScheduler;

import java.util.List;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ImageLoadAction extends Lambda implements Function0 {
    final PostView postView;
    final String imagePath;
    final List hashtags;

    @Override
    public Object invoke() {
        loadBitmap();
        return Unit.INSTANCE;
    }

    public final void loadBitmap() {
        // BitmapFactory.decodeFile returns null for a missing or undecodable file; that null is
        // stored anyway and makes the display step throw.
        PostView.setCoverBitmap(this.postView, BitmapFactory.decodeFile(this.imagePath));
        DelayedScheduler scheduler = DelayedScheduler.instance;
        Scheduler mainThread = AndroidSchedulers.mainThread();
        Intrinsics.checkExpressionValueIsNotNull(mainThread, "AndroidSchedulers.mainThread()");
        scheduler.scheduleOn(mainThread, (Function0) new ImageDisplayAction(this));
    }

    ImageLoadAction(PostView postView, String imagePath, List hashtags) {
        super(0);
        this.postView = postView;
        this.imagePath = imagePath;
        this.hashtags = hashtags;
    }
}
