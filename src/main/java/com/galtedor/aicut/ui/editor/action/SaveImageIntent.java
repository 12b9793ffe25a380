/*
 * Carries a label string and a Bitmap together as an edit intent, compared and hashed by both
 * fields.
 */
package com.galtedor.aicut.ui.editor.action;

import android.graphics.Bitmap;
import kotlin.jvm.internal.Intrinsics;

/**
 * Saves the rendered image; the object label is handed on with it.
 */
public final class SaveImageIntent extends EditIntent {
    private final String objectLabel;
    private final Bitmap image;

    public SaveImageIntent(String objectLabel, Bitmap image) {
        super(null);
        Intrinsics.checkParameterIsNotNull(objectLabel, "objectLabel");
        // Both values are checked before they are stored, so a null label or image throws here and
        // the getters need no null check.
        Intrinsics.checkParameterIsNotNull(image, "image");
        this.objectLabel = objectLabel;
        this.image = image;
    }

    public final String getObjectLabel() {
        return this.objectLabel;
    }

    public final Bitmap getImage() {
        return this.image;
    }

    @Override public String toString() {
        return "SaveImageIntent(objectLabel=" + this.objectLabel + ", image=" + this.image + ")";
    }

    @Override public int hashCode() {
        // Label hash times 31 plus image hash; for example, 10 and 1 give 311.
        return (this.objectLabel.hashCode()) * 31 + this.image.hashCode();
    }

    @Override public boolean equals(Object o) {
        if (this != o){
            if (o instanceof SaveImageIntent) {
                SaveImageIntent that = (SaveImageIntent) o;
                // Equal only when the labels are equal strings and the two bitmaps are equal by
                // Bitmap.equals.
                return Intrinsics.areEqual(this.objectLabel, that.objectLabel) && Intrinsics.areEqual(this.image, that.image);
            } else return false;
        } else return true;
    }
}
