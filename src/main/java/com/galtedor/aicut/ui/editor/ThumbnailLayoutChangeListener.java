package com.galtedor.aicut.ui.editor;

import android.view.View;
import com.galtedor.aicut.customtypes.ViewSize;
import kotlin.Triple;

/**
 * On each layout change of the thumbnail, emits the view, its new size and offsets for the
 * thumbnail segment on thumbnailLayout.
 */
final class ThumbnailLayoutChangeListener implements View.OnLayoutChangeListener {
    final /* synthetic */ SegmentButtonBinder owner;

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        // Size comes from the new bounds only; for example, 10..210 by 0..300 gives 200 x 300. The
        // old bounds are ignored.
        ViewSize viewSize = new ViewSize(i3 - i, i4 - i2);
        EditorLayoutHelper editorLayoutHelper = new EditorLayoutHelper();
        SegmentButtonBinder segmentButtonBinder = this.owner;
        this.owner.outputs.thumbnailLayout.onNext(new Triple(view, viewSize, editorLayoutHelper.computeSegmentOffsets(segmentButtonBinder.imageSize, segmentButtonBinder.displayMode, viewSize, segmentButtonBinder.thumbnailSegment)));
    }

    ThumbnailLayoutChangeListener(SegmentButtonBinder segmentButtonBinder) {
        this.owner = segmentButtonBinder;
    }
}
