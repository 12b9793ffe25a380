/*
 * Click listener that passes its fixed GalleryItem to the supplied callback, made anew on each
 * bind so a cell reports the item it last showed.
 */
package com.galtedor.aicut.ui.gallery;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class GalleryItemClickListener implements View.OnClickListener {

    final Function1<? super GalleryItem, Unit> onClick;
    final GalleryItem item;

    GalleryItemClickListener(Function1<? super GalleryItem, Unit> onClick, GalleryItem item) {
        this.onClick = onClick;
        this.item = item;
    }

    @Override
    public final void onClick(View it) {
        onClick.invoke(item);
    }
}
