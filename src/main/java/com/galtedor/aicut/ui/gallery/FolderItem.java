package com.galtedor.aicut.ui.gallery;

/**
 * One MediaStore bucket; its name is the gallery title while the folder is shown.
 */
public final class FolderItem {
    private final String name;

    public FolderItem(String name) {
        this.name = name;
    }

    public final String getName() {
        return this.name;
    }
}
