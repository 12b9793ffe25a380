/*
 * Given a segment type, returns the filter currently applied to that segment in the captured view
 * state. filterFor is a plain alias of invoke.
 */
package com.galtedor.aicut.ui.editor;

import com.galtedor.aicut.ui.editor.filter.Filter;
import com.galtedor.aicut.ui.editor.action.ImageEditViewState;
import com.galtedor.aicut.ui.editor.action.ViewState;
import com.galtedor.aicut.ui.editor.action.SegmentType;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class SelectedFilterMapper extends Lambda<Filter> implements Function1<SegmentType, Filter> {
    final /* synthetic */ ViewState state;

    @Override
    public final Filter invoke(SegmentType segmentType) {
        Intrinsics.checkParameterIsNotNull(segmentType, "receiver$0");
        // The captured state must be an ImageEditViewState, or this cast throws
        // ClassCastException. A null segment type is rejected just before.
        return ((ImageEditViewState) this.state).segmentFor(segmentType).getFilter();
    }

    public final Filter filterFor(SegmentType segmentType) {
        return invoke(segmentType);
    }

    SelectedFilterMapper(ViewState state) {
        super(1);
        this.state = state;
    }
}
