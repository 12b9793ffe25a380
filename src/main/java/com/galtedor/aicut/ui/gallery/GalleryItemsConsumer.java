/*
 * Receives each new item list on the main thread, logs it and stores it in the adapter.
 */
package com.galtedor.aicut.ui.gallery;

import io.reactivex.functions.Consumer;

import java.util.List;

final class GalleryItemsConsumer implements Consumer<List<GalleryItem>> {

    final GalleryAdapter adapter;

    GalleryItemsConsumer(GalleryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void accept(List<GalleryItem> it) {
        timber.log.Timber.d("Items : %s", it);

        GalleryAdapter.setItems(adapter, it);
        // A full rebind is needed because setItems only replaces the list reference.
        adapter.notifyDataSetChanged();
    }
}
