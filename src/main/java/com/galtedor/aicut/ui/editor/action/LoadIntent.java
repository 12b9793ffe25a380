package com.galtedor.aicut.ui.editor.action;

import android.graphics.Bitmap;
import kotlin.jvm.internal.Intrinsics;

/**
 * Saves the rendered image; destination is the object label handed on with it.
 */
public final class LoadIntent extends EditIntent {
    private final String destination;
    private final Bitmap image;

    public LoadIntent(String destination, Bitmap image) {
        super(null);
        Intrinsics.checkParameterIsNotNull(destination, "destination");
        Intrinsics.checkParameterIsNotNull(image, "image");
        this.destination = destination;
        this.image = image;
    }

    public final String getDestination() {
        return this.destination;
    }

    public final Bitmap getImage() {
        return this.image;
    }

    @Override public String toString() {
        return "LoadIntent(destination=" + this.destination + ", image=" + this.image + ")";
    }

    @Override public int hashCode() {
        return (this.destination.hashCode()) * 31 + this.image.hashCode();
    }

    @Override public boolean equals(Object o) {
        if (this != o){
            if (o instanceof LoadIntent) {
                LoadIntent that = (LoadIntent) o;
                return Intrinsics.areEqual(this.destination, that.destination) && Intrinsics.areEqual(this.image, that.image);
            } else return false;
        } else return true;
    }
}
