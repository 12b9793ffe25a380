/*
 * Hides the editor's edge-cover image for a while. It sets the view to GONE and schedules a
 * ShowEdgeCoverBlock on DelayedScheduler, which later makes the cover visible again and then runs
 * the stored callback. The disposable returned by the scheduler is stored on the EditorView
 * through setEdgeCoverDisposable.
 */
package com.galtedor.aicut.ui.editor;

import android.view.View;
import android.widget.ImageView;

import com.galtedor.aicut.IdResources;
import com.galtedor.aicut.extensions.DelayedScheduler;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class HideEdgeCoverBlock extends Lambda<Unit> implements Function0<Unit> {
    final DebouncedAction owner;
    /**
     * Run by ShowEdgeCoverBlock once the cover is visible again; this block itself never calls it.
     */
    final Function0 callback;

    HideEdgeCoverBlock(DebouncedAction owner, Function0 function0) {
        super(0);
        this.owner = owner;
        this.callback = function0;
    }

    @Override
    public Unit invoke() {
        hideEdgeCover();
        return Unit.INSTANCE;
    }

    // Hides the edge cover and shows it again after 800 ms
    public final void hideEdgeCover() {
        ImageView edgeCover = (ImageView) this.owner.view.findCachedView(IdResources.edge_cover);
        Intrinsics.checkExpressionValueIsNotNull(edgeCover, "edge_cover");
        // GONE rather than INVISIBLE, so the cover takes no layout space while hidden.
        edgeCover.setVisibility(View.GONE);

        // ShowEdgeCoverBlock gets this block as its owner and reaches the view and callback
        // through it. Keeping the disposable on the editor gives it a handle to cancel the pending
        // re-show.
        EditorView.setEdgeCoverDisposable(this.owner.view, DelayedScheduler.instance.scheduleAfter(800L, TimeUnit.MILLISECONDS, new ShowEdgeCoverBlock(this)));
    }

}
