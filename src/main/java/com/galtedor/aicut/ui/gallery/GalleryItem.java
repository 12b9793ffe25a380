package com.galtedor.aicut.ui.gallery;

import android.net.Uri;

/**
 * One photo of a folder, shown as a cell of the gallery grid.
 */
public final class GalleryItem {
    private final Uri uri;

    public GalleryItem(Uri uri) {
        this.uri = uri;
    }

    public final Uri getUri() {
        return this.uri;
    }
}
