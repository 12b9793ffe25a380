/*
 * Builds the gallery screen's model on request: each create call returns a new GalleryModel for
 * the given Application.
 */
package com.galtedor.aicut.ui.gallery;

import android.app.Application;

import com.galtedor.aicut.mvvm.ViewModelCreator;

public final class GalleryModelFactory implements ViewModelCreator<GalleryModel> {
    @Override
    public GalleryModel create(Application application) {
        return new GalleryModel(application);
    }
}
