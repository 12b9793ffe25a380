/*
 * Two-argument Kotlin lambda that draws a point list into a Bitmap through the owning
 * ContourRenderer's renderDashedPath, using the captured Context and a fixed width and height. The
 * second list is optional and is passed through unchanged.
 */
package com.galtedor.aicut.ui.editor;

import android.content.Context;
import android.graphics.Bitmap;

import com.galtedor.aicut.customtypes.Dimens;
import com.galtedor.aicut.customtypes.IntXY;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class MaskBitmapRenderer extends Lambda<Bitmap> implements Function2<List<IntXY>, List<IntXY>, Bitmap> {
    final Context context;
    final int height;
    final ContourRenderer owner;
    final int width;

    /**
     * Default-argument bridge: bit 2 of the mask replaces the second list with null, so a mask of
     * 2 renders with no second list while a mask of 0 passes both lists as given.
     */
    public static Bitmap render$default(MaskBitmapRenderer maskBitmapRenderer, List list, List list2, int i, Object obj) {
        if ((i & 2) != 0) {
            list2 = (List) null;
        }
        return maskBitmapRenderer.invoke(list, list2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Bitmap invoke(List<IntXY> list, List<IntXY> list2) {
        return ContourRenderer.renderDashedPath(this.owner, this.context, list, new Dimens(this.width, this.height), list2);
    }

    MaskBitmapRenderer(ContourRenderer contourRenderer, Context context2, int i, int i2) {
        super(2);
        this.owner = contourRenderer;
        this.context = context2;
        this.width = i;
        this.height = i2;
    }
}
