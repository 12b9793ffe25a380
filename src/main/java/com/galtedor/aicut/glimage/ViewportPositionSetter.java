/*
 * Restores a renderer viewport from a size and a position, the pair that ViewportDimensionsMapper
 * returns. The untyped invoke casts its arguments, delegates and returns Unit.
 */
package com.galtedor.aicut.glimage;

import com.galtedor.aicut.customtypes.Dimens;
import com.galtedor.aicut.customtypes.XY;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ViewportPositionSetter extends Lambda implements Function2 {
    @Override
    public Object invoke(Object dimens, Object offset) {
        invoke((Dimens) dimens, (XY) offset);
        return Unit.INSTANCE;
    }

    public final void invoke(Dimens dimens, XY offset) {
        Intrinsics.checkParameterIsNotNull(dimens, "<name for destructuring parameter 0>");
        Intrinsics.checkParameterIsNotNull(offset, "<name for destructuring parameter 1>");
        int width = dimens.getWidth();
        int height = dimens.getHeight();
        float center_x = offset.getFirst();
        float center_y = offset.getSecond();
        // The size is set first, then the centre. The XY values saved from getOffsetX and
        // getOffsetY go to setCenter unchanged, and the width and height go back as saved, with no
        // negation.
        observer.getGlRenderer().setViewportSize(width, height);
        observer.getGlRenderer().setCenter(center_x, center_y);
    }

    ViewportPositionSetter(CustomGlObserver observer) {
        super(2);
        this.observer = observer;
    }

    final CustomGlObserver observer;
}
