/*
 * On each layout change of the watched view, computes the view's new size and its offset from the
 * segment tag center. It then publishes view, size and offset together on the owner's segment
 * subject.
 */
package com.galtedor.aicut.ui.editor;

import android.view.View;
import com.galtedor.aicut.customtypes.Dimens;
import kotlin.Triple;

final class PreviewLayoutChangeListener implements View.OnLayoutChangeListener {
    final /* synthetic */ SegmentButtonSetupAction owner;

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        // Size comes from the new bounds only: left 10, right 110, top 0, bottom 50 gives 100 by
        // 50. The old bounds in i5 to i8 are not read.
        Dimens viewSize = new Dimens(i3 - i, i4 - i2);
        EditorLayoutHelper editorLayoutHelper = new EditorLayoutHelper();
        SegmentButtonSetupAction segmentButtonBinder = this.owner;
        this.owner.consumer.segmentSubject.onNext(new Triple(view, viewSize, editorLayoutHelper.computeItemOffset(segmentButtonBinder.windowDimens, segmentButtonBinder.imageOffset, viewSize, segmentButtonBinder.segmentTagCenter)));
    }

    PreviewLayoutChangeListener(SegmentButtonSetupAction segmentButtonBinder) {
        this.owner = segmentButtonBinder;
    }
}
