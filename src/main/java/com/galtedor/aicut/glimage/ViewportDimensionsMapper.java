package com.galtedor.aicut.glimage;

import com.galtedor.aicut.customtypes.Dimens;
import com.galtedor.aicut.customtypes.XY;

import h.Pair;
import h.e.a.Function1;
import h.e.b.Intrinsics;
import h.e.b.Lambda;

/**
 * Switches the renderer viewport to the given size. Returns the previous size and offset in the
 * form ViewportPositionSetter takes, so they can be restored.
 */
final class ViewportDimensionsMapper extends Lambda<Pair<? extends Dimens, ? extends XY>>
        implements Function1<Dimens, Pair<? extends Dimens, ? extends XY>> {
    @Override
    public final Pair<Dimens, XY> a(Dimens dimens) {
        Intrinsics.b(dimens, "<name for destructuring parameter 0>");
        int inWidth = dimens.getWidthValue();
        int inHeight = dimens.getHeightValue();
        // Float view sizes are truncated to int here.
        Dimens oldDims = new Dimens((int)observer.getGlRenderer().getViewWidth(), (int)observer.getGlRenderer().getViewHeight());
        XY oldOffset = new XY(observer.getGlRenderer().getOffsetX(), observer.getGlRenderer().getOffsetY());
        Dimens inDims = new Dimens(inWidth, inHeight);
        // The negative height flips the vertical axis; e.g. 1080x1920 gives viewport (1080, -1920)
        // centred at (540, 960).
        observer.getGlRenderer().setViewportSize(inDims.getWidth(), -1.0F * inDims.getHeight());
        observer.getGlRenderer().setCenter((float)inWidth / 2.0F, (float)inHeight / 2.0F);
        return new Pair<>(oldDims, oldOffset);
    }

    ViewportDimensionsMapper(CustomGlObserver observer) {
        super(1);
        this.observer = observer;
    }

    final CustomGlObserver observer;
}
