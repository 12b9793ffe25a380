/*
 * Switches the observer's renderer viewport to a given size and returns the previous size and
 * offset, so ViewportPositionSetter can restore them afterwards.
 */
package com.galtedor.aicut.glimage;

import com.galtedor.aicut.customtypes.Dimens;
import com.galtedor.aicut.customtypes.XY;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ViewportDimensionsMapper extends Lambda<Pair<Dimens, XY>>
        implements Function1<Dimens, Pair<Dimens, XY>> {
    @Override
    public final Pair<Dimens, XY> invoke(Dimens dimens) {
        Intrinsics.checkParameterIsNotNull(dimens, "<name for destructuring parameter 0>");
        int inWidth = dimens.getWidth();
        int inHeight = dimens.getHeight();
        // The renderer's view size is cast to int, so a fractional value is truncated; for
        // example, 719.6 is saved as 719.
        Dimens oldDims = new Dimens((int)observer.getGlRenderer().getViewWidth(), (int)observer.getGlRenderer().getViewHeight());
        XY oldOffset = new XY(observer.getGlRenderer().getOffsetX(), observer.getGlRenderer().getOffsetY());
        Dimens inDims = new Dimens(inWidth, inHeight);
        // The height is passed negated and the centre moves to the middle. For example, 1080x1920
        // gives viewport (1080, -1920) centred at (540, 960).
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
