/*
 * Schedules work on the shared delayed scheduler. The given action is wrapped in
 * HideEdgeCoverBlock and run once after an 800 ms delay, and the handle the scheduler returns is
 * stored on the EditorView as its edge-cover disposable.
 */
package com.galtedor.aicut.ui.editor;

import com.galtedor.aicut.extensions.DelayedScheduler;
import java.util.concurrent.TimeUnit;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class DebouncedAction extends Lambda implements Function1 {
    final /* synthetic */ EditorView view;

    @Override
    public Object invoke(Object obj) {
        postDebounced((Function0) obj);
        return Unit.INSTANCE;
    }

    public final void postDebounced(Function0<Unit> action) {
        Intrinsics.checkParameterIsNotNull(action, "action");
        // Storing the handle on the view keeps the pending run reachable from EditorView. Each
        // call passes it a new handle.
        EditorView.setEdgeCoverDisposable(this.view, DelayedScheduler.instance.scheduleAfter(800, TimeUnit.MILLISECONDS, new HideEdgeCoverBlock(this, action)));
    }

    DebouncedAction(EditorView editorView) {
        super(1);
        this.view = editorView;
    }
}
