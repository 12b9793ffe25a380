/*
 * Works like the segment listener, but measures against the background tag center and publishes on
 * the owner's background subject. On each layout change the view's new size and offset go out
 * together with the view.
 */
package com.galtedor.aicut.ui.editor;

import android.view.View;
import com.galtedor.aicut.customtypes.Dimens;
import kotlin.Triple;

final class ThumbnailLayoutChangeListener implements View.OnLayoutChangeListener {
    final /* synthetic */ SegmentButtonSetupAction owner;

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        // Width is right minus left and height is bottom minus top of the new bounds, so 0 to 200
        // by 0 to 120 gives 200 by 120. The old bounds are ignored.
        Dimens viewSize = new Dimens(i3 - i, i4 - i2);
        EditorLayoutHelper editorLayoutHelper = new EditorLayoutHelper();
        SegmentButtonSetupAction segmentButtonBinder = this.owner;
        this.owner.consumer.backgroundSubject.onNext(new Triple(view, viewSize, editorLayoutHelper.computeItemOffset(segmentButtonBinder.windowDimens, segmentButtonBinder.imageOffset, viewSize, segmentButtonBinder.backgroundTagCenter)));
    }

    ThumbnailLayoutChangeListener(SegmentButtonSetupAction segmentButtonBinder) {
        this.owner = segmentButtonBinder;
    }
}
