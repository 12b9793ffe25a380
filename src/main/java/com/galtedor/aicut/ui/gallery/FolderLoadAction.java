package com.galtedor.aicut.ui.gallery;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.List;

/**
 * Runs on the io scheduler: hands the folder list to the folder panel and shows the first folder.
 */
final class FolderLoadAction extends Lambda implements Function0 {
    final GalleryViewModel owner;

    FolderLoadAction(GalleryViewModel galleryViewModel) {
        super(0);
        this.owner = galleryViewModel;
    }

    @Override
    public Object invoke() {
        GalleryModel model = GalleryViewModel.model(this.owner);
        List<FolderItem> folders = model != null ? model.getFolders() : CollectionsKt.<FolderItem>emptyList();
        GalleryViewModel.folderSubject(this.owner).onNext(folders);
        if (!folders.isEmpty()) {
            GalleryViewModel.updateItemsFor(this.owner, folders.get(0));
        }
        return Unit.INSTANCE;
    }
}
