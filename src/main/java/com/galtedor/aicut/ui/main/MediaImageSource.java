/*
 * Body of the Single in ImageRepository.loadImages. It queries images under the external and
 * internal MediaStore image URIs and emits the combined list as the single success value.
 */
package com.galtedor.aicut.ui.main;

import android.net.Uri;
import android.provider.MediaStore;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.List;

final class MediaImageSource implements SingleOnSubscribe<List<? extends Uri>> {

    final ImageRepository repository;

    MediaImageSource(ImageRepository repository) {
        this.repository = repository;
    }

    @Override
    public final void subscribe(SingleEmitter<List<? extends Uri>> source) {
        List list = repository.queryImages(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                MediaStore.Images.Media.INTERNAL_CONTENT_URI);

        timber.log.Timber.d("All Images : " + list);
        // If the query throws, Single.create passes the exception to the subscriber as an error
        // instead of a success.
        source.onSuccess(list);

    }
}
