/*
 * Second half of the edge-cover hide started by HideEdgeCoverBlock. Run after its delay, it makes
 * the edge_cover image visible again, reaching the editor through owner.owner.view, and then calls
 * the callback held by that HideEdgeCoverBlock.
 */
package com.galtedor.aicut.ui.editor;

import android.view.View;
import android.widget.ImageView;

import com.galtedor.aicut.IdResources;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ShowEdgeCoverBlock extends Lambda<Unit> implements Function0<Unit> {
    final HideEdgeCoverBlock owner;

    ShowEdgeCoverBlock(HideEdgeCoverBlock owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Unit invoke() {
        showEdgeCover();
        return Unit.INSTANCE;
    }

    public final void showEdgeCover() {
        ImageView edgeCover = (ImageView) this.owner.owner.view.findCachedView(IdResources.edge_cover);
        Intrinsics.checkExpressionValueIsNotNull(edgeCover, "edge_cover");
        edgeCover.setVisibility(View.VISIBLE);

        // The callback runs only after the cover is visible, so it sees the restored state.
        this.owner.callback.invoke();
    }

}
