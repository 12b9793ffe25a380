package com.galtedor.aicut.ui.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.galtedor.aicut.customtypes.BufferImage;
import com.galtedor.aicut.customtypes.Dimens;
import com.galtedor.aicut.customtypes.IntXY;
import com.galtedor.aicut.extensions.ByteBufferUtilsKt;
import com.galtedor.aicut.extensions.DelayedScheduler;
import com.galtedor.aicut.glimage.CustomGlObserver;

import f.b.Scheduler;
import f.b.a.b.AndroidSchedulers;
import f.b.d.Consumer;

import h.Pair;
import h.e.a.Function0;
import h.e.b.Intrinsics;

/**
 * For each salient segment, this hands the segment to the GL observer and builds the cover and
 * segment bitmaps. It finds the object and background seed points, works out the tag centres, then
 * schedules the button setup.
 */
final class SalientSegmentConsumer<T> implements Consumer<BufferImage> {
    final EditorView editorView;
    final f.b.j.a_2 segmentSubject;
    final f.b.j.a_2 backgroundSubject;

    SalientSegmentConsumer(EditorView view, f.b.j.a_2 segmentSubject, f.b.j.a_2 backgroundSubject) {
        this.editorView = view;
        this.segmentSubject = segmentSubject;
        this.backgroundSubject = backgroundSubject;
    }

    @Override
    public final void accept(BufferImage salientSegment) throws Throwable {
        View rootView = this.editorView.getRootView();
        // Without a root view or its context, the whole segment is skipped and nothing is
        // scheduled.
        if (rootView != null) {
            Context context = rootView.getContext();
            if (context != null) {
                m.a.b_2.a("Set salient bitmap");
                Bitmap salientBitmap = ByteBufferUtilsKt.toBitmap(ByteBufferUtilsKt.copyWithoutOffset(salientSegment.getBuffer()), salientSegment.getSize());
                m.a.b_2.a("Set salient segment");
                CustomGlObserver glImageObserver = this.editorView.getGlImageObserver();
                Intrinsics.a(salientSegment, "salientSegment");
                glImageObserver.setSegment(context, salientSegment);
                Dimens imageRegionDimens = this.editorView.getGlImageObserver().getImageRegionDimens();
                Dimens windowDimens = this.editorView.getGlImageObserver().getWindowSurfaceDimens();
                Pair<Bitmap, Bitmap> contours = new ContourRenderer().extractContours(context, salientBitmap, imageRegionDimens);
                Bitmap coverBitmap = contours.a();
                Bitmap segmentBitmap = contours.b();
                EditorView.access$getSegmentCoverBitmapOnSameThread(this.editorView, coverBitmap);
                EditorView.access$getSegmentBitmapOnSameThread(this.editorView, segmentBitmap);
                IntXY seedPoint = new SeedPointFinder().findSeedPoint(salientBitmap, false);
                // The background seed point is searched with the flag set and takes the object
                // seed point as an extra input.
                IntXY backgroundSeedPoint = new SeedPointFinder().findSeedPoint(salientBitmap, true, seedPoint);
                m.a.b_2.a("Find division : " + seedPoint);
                m.a.b_2.a("Find division : " + backgroundSeedPoint);
                m.a.b_2.a("Window : " + windowDimens);
                // This offset centres the image region in the window. A 1080x1920 window with a
                // 1080x1440 region gives (0, 240). Odd differences are truncated by integer
                // division.
                IntXY imageOffset = new IntXY((windowDimens.getWidth() - imageRegionDimens.getWidth()) / 2,
                        (windowDimens.getHeight() - imageRegionDimens.getHeight()) / 2);
                Pair<IntXY, IntXY> tagCenters = new EditorLayoutHelper()
                        .computeSegmentOffsets(imageRegionDimens, imageOffset, seedPoint, backgroundSeedPoint);
                IntXY segmentTagCenter = tagCenters.a();
                IntXY backgroundTagCenter = tagCenters.b();
                m.a.b_2.a("Segment Tag Center : " + segmentTagCenter);
                m.a.b_2.a("Background Tag Center : " + backgroundTagCenter);
                DelayedScheduler delayedScheduler = DelayedScheduler.instance;
                Scheduler mainThread = AndroidSchedulers.mainThread();
                Intrinsics.a(mainThread, "AndroidSchedulers.mainThread()");
                // The view work runs later on the main thread. The cover bitmap travels as the
                // edge bitmap and the salient bitmap as the mask.
                delayedScheduler.schedule(mainThread, (Function0) new SegmentButtonSetupAction(this, windowDimens, imageOffset, segmentTagCenter, backgroundTagCenter, coverBitmap, salientBitmap));
            }
        }
    }
}
