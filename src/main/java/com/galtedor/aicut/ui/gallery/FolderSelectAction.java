package com.galtedor.aicut.ui.gallery;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shows the chosen folder's title and photos; scheduled on the io scheduler by selectFolder.
 */
final class FolderSelectAction extends Lambda implements Function0 {
    final GalleryViewModel owner;
    final FolderItem item;

    FolderSelectAction(GalleryViewModel galleryViewModel, FolderItem item) {
        super(0);
        this.owner = galleryViewModel;
        this.item = item;
    }

    @Override
    public Object invoke() {
        GalleryViewModel.updateItemsFor(this.owner, this.item);
        return Unit.INSTANCE;
    }
}
