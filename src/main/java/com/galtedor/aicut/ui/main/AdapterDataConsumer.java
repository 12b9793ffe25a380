/*
 * Receives each emitted list of photo URIs, stores it as the adapter's photo list, then tells the
 * adapter to redraw every row.
 */
package com.galtedor.aicut.ui.main;

import android.net.Uri;

import io.reactivex.functions.Consumer;

import java.util.List;

final class AdapterDataConsumer<T> implements Consumer<List<? extends Uri>> {

    final MainPhotoAdapter adapter;

    @Override
    public final void accept(List<? extends Uri> it) {

        MainPhotoAdapter.setPhotos(this.adapter, it);
        this.adapter.notifyDataSetChanged();
    }

    AdapterDataConsumer(MainPhotoAdapter adapter) {
        this.adapter = adapter;
    }
}
