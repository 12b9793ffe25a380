/*
 * Runs on the main thread after a salient segment is processed and applies the result to the
 * editor's views. It registers layout-change listeners on the object and background segment
 * buttons and puts the edge bitmap into the edge cover. It then shows the cover and emits a
 * SalientSegmentedIntent with the mask bitmap. The stored geometry fields go to the listeners with
 * this object; setUpSegmentButtons does not read them itself.
 */
package com.galtedor.aicut.ui.editor;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtedor.aicut.IdResources;
import com.galtedor.aicut.customtypes.Dimens;
import com.galtedor.aicut.customtypes.IntXY;
import com.galtedor.aicut.extensions.ViewExtensionsKt;
import com.galtedor.aicut.ui.editor.action.SalientSegmentedIntent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * This action is scheduled on the main thread. invoke() runs the setup and returns Unit.INSTANCE.
 */
final class SegmentButtonSetupAction extends Lambda implements Function0 {
    /**
     * Gives access to the editor view through the consumer that scheduled this action.
     */
    final SalientSegmentConsumer<?> consumer;
    final Dimens windowDimens;
    final IntXY imageOffset;
    final IntXY segmentTagCenter;
    final IntXY backgroundTagCenter;
    /**
     * The object contour bitmap from the consumer, shown in the edge cover.
     */
    final Bitmap edgeBitmap;
    /**
     * The salient bitmap itself, sent with the segmented intent.
     */
    final Bitmap maskBitmap;

    @Override
    public Object invoke() {
        setUpSegmentButtons();
        return Unit.INSTANCE;
    }

    public final void setUpSegmentButtons() {
        timber.log.Timber.d("Segment Button Set");
        TextView objectButton = (TextView) consumer.editorView._$_findCachedViewById(IdResources.object_segment_button);
        Intrinsics.checkExpressionValueIsNotNull(objectButton, "object_segment_button");
        // Each listener receives this action, and with it the window size, image offset and tag
        // centres.
        ViewExtensionsKt.addLayoutChangeListener(objectButton, new PreviewLayoutChangeListener(this));
        TextView backgroundButton = (TextView) consumer.editorView._$_findCachedViewById(IdResources.background_segment_button);
        Intrinsics.checkExpressionValueIsNotNull(backgroundButton, "background_segment_button");
        ViewExtensionsKt.addLayoutChangeListener(backgroundButton, new ThumbnailLayoutChangeListener(this));
        ((ImageView) consumer.editorView._$_findCachedViewById(IdResources.edge_cover)).setImageBitmap(edgeBitmap);
        ImageView edgeCover = (ImageView) consumer.editorView._$_findCachedViewById(IdResources.edge_cover);
        Intrinsics.checkExpressionValueIsNotNull(edgeCover, "edge_cover");
        edgeCover.setVisibility(View.VISIBLE);
        // The intent is emitted last, after the edge cover holds its bitmap and is visible.
        EditorView.getIntentSubject(consumer.editorView).onNext(new SalientSegmentedIntent(maskBitmap));
    }

    SegmentButtonSetupAction(SalientSegmentConsumer<?> consumer, Dimens windowDimens, IntXY imageOffset, IntXY segmentTagCenter,
            IntXY backgroundTagCenter, Bitmap edgeBitmap, Bitmap maskBitmap) {
        // An arity of 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.consumer = consumer;
        this.windowDimens = windowDimens;
        this.imageOffset = imageOffset;
        this.segmentTagCenter = segmentTagCenter;
        this.backgroundTagCenter = backgroundTagCenter;
        this.edgeBitmap = edgeBitmap;
        this.maskBitmap = maskBitmap;
    }
}
