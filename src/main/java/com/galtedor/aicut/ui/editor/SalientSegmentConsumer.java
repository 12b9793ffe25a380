/*
 * Takes a salient-segment image and prepares everything the editor needs to show the segment
 * split. It converts the buffer to a bitmap and hands the segment to the GL image observer. From
 * the bitmap it derives an object cover, a background cover and two seed points, then turns them
 * into on-screen tag centres. The view changes are deferred to the main thread through
 * DelayedScheduler as a SegmentButtonSetupAction. That action carries the computed geometry and
 * bitmaps.
 */
package com.galtedor.aicut.ui.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.galtedor.aicut.customtypes.BufferImage;
import com.galtedor.aicut.customtypes.Dimens;
import com.galtedor.aicut.customtypes.IntXY;
import com.galtedor.aicut.extensions.ByteBufferUtils;
import com.galtedor.aicut.extensions.DelayedScheduler;
import com.galtedor.aicut.glimage.CustomGlObserver;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

final class SalientSegmentConsumer<T> implements Consumer<BufferImage> {
    final EditorView editorView;
    final io.reactivex.subjects.PublishSubject segmentSubject;
    final io.reactivex.subjects.PublishSubject backgroundSubject;

    SalientSegmentConsumer(EditorView view, io.reactivex.subjects.PublishSubject segmentSubject, io.reactivex.subjects.PublishSubject backgroundSubject) {
        this.editorView = view;
        this.segmentSubject = segmentSubject;
        this.backgroundSubject = backgroundSubject;
    }

    @Override
    public final void accept(BufferImage salientSegment) {
        // Without a root view or its context the segment is dropped, and nothing is stored, logged
        // or scheduled.
        View rootView = this.editorView.getRootView();
        if (rootView != null) {
            Context context = rootView.getContext();
            if (context != null) {
                timber.log.Timber.d("Set salient bitmap");
                // The buffer is copied without its offset before conversion, and the image's own
                // size gives the bitmap dimensions.
                Bitmap salientBitmap = ByteBufferUtils.toBitmap(ByteBufferUtils.copyWithoutOffset(salientSegment.getBuffer()), salientSegment.getSize());
                timber.log.Timber.d("Set salient segment");
                CustomGlObserver glImageObserver = this.editorView.getGlImageObserver();
                Intrinsics.checkExpressionValueIsNotNull(salientSegment, "salientSegment");
                glImageObserver.setSegment(context, salientSegment);
                Dimens imageRegionDimens = this.editorView.getGlImageObserver().getImageRegionDimens();
                Dimens windowDimens = this.editorView.getGlImageObserver().getWindowSurfaceDimens();
                Pair<Bitmap, Bitmap> contours = new ContourRenderer().extractContours(context, salientBitmap, imageRegionDimens);
                Bitmap coverBitmap = contours.component1();
                Bitmap backgroundCoverBitmap = contours.component2();
                // The object cover is stored on the editor and is also passed on below as the edge
                // bitmap; the background cover is only stored.
                EditorView.storeSegmentBitmap(this.editorView, coverBitmap);
                EditorView.storeBackgroundBitmap(this.editorView, backgroundCoverBitmap);
                IntXY seedPoint = new SeedPointFinder().findSeedPoint(salientBitmap, false);
                // The background search runs on the same bitmap with the background flag set, and
                // it is given the object seed point.
                IntXY backgroundSeedPoint = new SeedPointFinder().findSeedPoint(salientBitmap, true, seedPoint);
                timber.log.Timber.d("Find division : " + seedPoint);
                timber.log.Timber.d("Find division : " + backgroundSeedPoint);
                timber.log.Timber.d("Window : " + windowDimens);
                // The offset centres the image region in the window surface. For example, a
                // 1080x1920 window around a 1080x1440 region gives (0, 240). Integer division
                // drops the half pixel when a difference is odd.
                IntXY imageOffset = new IntXY((windowDimens.getWidth() - imageRegionDimens.getWidth()) / 2,
                        (windowDimens.getHeight() - imageRegionDimens.getHeight()) / 2);
                Pair<IntXY, IntXY> tagCenters = new EditorLayoutHelper()
                        .computeSegmentOffsets(imageRegionDimens, imageOffset, seedPoint, backgroundSeedPoint);
                IntXY segmentTagCenter = tagCenters.component1();
                IntXY backgroundTagCenter = tagCenters.component2();
                timber.log.Timber.d("Segment Tag Center : " + segmentTagCenter);
                timber.log.Timber.d("Background Tag Center : " + backgroundTagCenter);
                DelayedScheduler delayedScheduler = DelayedScheduler.instance;
                Scheduler mainThread = AndroidSchedulers.mainThread();
                Intrinsics.checkExpressionValueIsNotNull(mainThread, "AndroidSchedulers.mainThread()");
                // Argument order matters: coverBitmap becomes the action's edgeBitmap and
                // salientBitmap becomes its maskBitmap.
                delayedScheduler.scheduleOn(mainThread, (Function0) new SegmentButtonSetupAction(this, windowDimens, imageOffset, segmentTagCenter, backgroundTagCenter, coverBitmap, salientBitmap));
            }
        }
    }
}
