/*
 * Last link of the edge-cover hide chain. When invoked, it hides the edge_cover image on the
 * EditorView.
 */
package com.galtedor.aicut.ui.editor;

import android.view.View;
import android.widget.ImageView;
import com.galtedor.aicut.IdResources;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class HideEdgeCoverAction extends Lambda implements Function0 {
    final /* synthetic */ DelayedHideEdgeCoverAction parent;

    @Override
    public Object invoke() {
        hideEdgeCover();
        return Unit.INSTANCE;
    }

    public final void hideEdgeCover() {
        // The view is reached through parent.parent, from DelayedHideEdgeCoverAction to
        // ScheduleHideAction to its view, so the chain must be built in that order.
        ImageView imageView = (ImageView) this.parent.parent.view.findCachedView(IdResources.edge_cover);
        // Throws if the cached lookup found no edge_cover view.
        Intrinsics.checkExpressionValueIsNotNull(imageView, "edge_cover");
        // GONE rather than INVISIBLE, so the cover also stops taking layout space.
        imageView.setVisibility(View.GONE);
    }

    HideEdgeCoverAction(DelayedHideEdgeCoverAction delayedHideEdgeCoverAction) {
        super(0);
        this.parent = delayedHideEdgeCoverAction;
    }
}
