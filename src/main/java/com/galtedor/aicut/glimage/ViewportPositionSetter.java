package com.galtedor.aicut.glimage;

import com.galtedor.aicut.customtypes.Dimens;
import com.galtedor.aicut.customtypes.XY;

import h.Unit;
import h.e.a.Function2;
import h.e.b.Intrinsics;
import h.e.b.Lambda;

final class ViewportPositionSetter extends Lambda implements Function2 {
    @Override
    public Object a(Object dimens, Object offset) {
        invoke((Dimens) dimens, (XY) offset);
        return Unit.a;
    }

    /**
     * Sets size and center exactly as given, with no flip. Passing back the pair from
     * ViewportDimensionsMapper restores the earlier viewport.
     */
    public final void invoke(Dimens dimens, XY offset) {
        Intrinsics.b(dimens, "<name for destructuring parameter 0>");
        Intrinsics.b(offset, "<name for destructuring parameter 1>");
        int width = dimens.getWidthValue();
        int height = dimens.getHeightValue();
        float center_x = offset.getFirst();
        float center_y = offset.getSecond();
        observer.getGlRenderer().setViewportSize(width, height);
        observer.getGlRenderer().setCenter(center_x, center_y);
    }

    ViewportPositionSetter(CustomGlObserver observer) {
        super(2);
        this.observer = observer;
    }

    final CustomGlObserver observer;
}
