/*
 * Applies a chosen filter to one image segment. invoke takes its single argument, casts it to
 * Filter and hands it to the EditorView's GL image observer, together with the captured context
 * and segment type.
 */
package com.galtedor.aicut.ui.editor;

import android.content.Context;
import com.galtedor.aicut.customtypes.Filter;
import com.galtedor.aicut.ui.editor.action.ImageEditViewState;
import com.galtedor.aicut.ui.editor.action.SegmentType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ApplyFilterAction extends Lambda implements Function1 {
    final /* synthetic */ Context context;
    final /* synthetic */ SegmentType segmentType;
    final /* synthetic */ ImageEditViewState viewState;
    final /* synthetic */ EditorView view;

    @Override
    public Object invoke(Object obj) {
        // A non-Filter argument fails this cast with ClassCastException. The result is always
        // Unit.
        applyFilter((Filter) obj);
        return Unit.INSTANCE;
    }

    public final void applyFilter(Filter filterInfo) {
        // Throws on a null filter before anything reaches the observer.
        Intrinsics.checkParameterIsNotNull(filterInfo, "filterInfo");
        this.view.getGlImageObserver().applyFilter(this.context, filterInfo, this.segmentType);
    }

    ApplyFilterAction(SegmentType segmentType, EditorView editorView, ImageEditViewState editingState, Context context) {
        // Arity 1 matches invoke(Object), the only entry point besides calling applyFilter
        // directly.
        super(1);
        this.segmentType = segmentType;
        this.view = editorView;
        this.viewState = editingState;
        this.context = context;
    }
}
