package com.galtedor.aicut.ui.gallery;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Hides the folder panel once its close animation has ended (or was cancelled).
 */
final class FolderAnimatorListener extends AnimatorListenerAdapter {
    final GalleryViewModel owner;

    FolderAnimatorListener(GalleryViewModel galleryViewModel) {
        this.owner = galleryViewModel;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.owner.getFolderOpen().set(false);
    }
}
