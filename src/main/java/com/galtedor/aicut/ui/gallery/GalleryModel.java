/*
 * Reads photos as (folder name, uri) pairs through ImageFolderQuery over the external and internal
 * MediaStore image URIs and caches them in images. getFolders refreshes that cache and returns the
 * distinct folder names. getItems only filters the cache, so it returns an empty list until
 * getFolders has run.
 */
package com.galtedor.aicut.ui.gallery;

import android.app.Application;
import android.net.Uri;
import android.provider.MediaStore;

import com.galtedor.aicut.mvvm.ViewModelDependency;
import com.galtedor.aicut.utils.ImageFolderQuery;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * The photos of external and internal storage as (folder, uri) pairs, read by getFolders and
 * then split by folder in getItems.
 */
public final class GalleryModel implements ViewModelDependency {
    private final Application application;
    /**
     * Empty until the first getFolders call, and replaced as a whole on each later call.
     */
    private List<Pair<String, Uri>> images = CollectionsKt.emptyList();

    public GalleryModel(Application application) {
        this.application = application;
    }

    /**
     * Runs the MediaStore query; folders keep the order of their first photo.
     */
    public final List<FolderItem> getFolders() {
        images = new ImageFolderQuery().queryFolderImages(application, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                MediaStore.Images.Media.INTERNAL_CONTENT_URI);
        // The LinkedHashSet drops repeated names and keeps first-seen order, so pairs for A, B, A
        // give folders A then B.
        LinkedHashSet<String> names = new LinkedHashSet<>();
        for (Pair<String, Uri> image : images) {
            names.add(image.getFirst());
        }
        List<FolderItem> folders = new ArrayList<>();
        for (String name : names) {
            folders.add(new FolderItem(name));
        }
        return folders;
    }

    public final List<GalleryItem> getItems(FolderItem folder) {
        List<GalleryItem> items = new ArrayList<>();
        for (Pair<String, Uri> image : images) {
            // Matching is by name alone, so photos whose pairs report the same folder name are
            // listed together.
            if (Intrinsics.areEqual(image.getFirst(), folder.getName())) {
                items.add(new GalleryItem(image.getSecond()));
            }
        }
        // Each call returns a new list in cache order; a name with no photos gives an empty list.
        return items;
    }
}
