/*
 * Second link of the edge-cover hide chain. ScheduleHideAction passes an instance to
 * DebouncedAction.postDebounced; when invoked, it schedules HideEdgeCoverAction 800 ms later on
 * the same scheduler and stores the new handle on the view.
 */
package com.galtedor.aicut.ui.editor;

import com.galtedor.aicut.extensions.DelayedScheduler;
import java.util.concurrent.TimeUnit;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DelayedHideEdgeCoverAction extends Lambda implements Function0 {
    final /* synthetic */ ScheduleHideAction parent;

    @Override
    public Object invoke() {
        scheduleHideEdgeCover();
        return Unit.INSTANCE;
    }

    public final void scheduleHideEdgeCover() {
        // The view comes from parent.view, so this needs the ScheduleHideAction that created it.
        EditorView.setEdgeCoverDisposable(this.parent.view, DelayedScheduler.instance.scheduleAfter(800, TimeUnit.MILLISECONDS, new HideEdgeCoverAction(this)));
    }

    DelayedHideEdgeCoverAction(ScheduleHideAction scheduleHideAction) {
        super(0);
        this.parent = scheduleHideAction;
    }
}
