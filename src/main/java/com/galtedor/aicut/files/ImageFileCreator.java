/*
 * Picks a .jpg path that does not exist yet in a folder by numbering names after a prefix, and
 * creates the folder if it is missing. It only returns the path and writes no file.
 */
package com.galtedor.aicut.files;

import android.os.Environment;

import com.galtedor.aicut.extensions.DateFormatter;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.Calendar;

import timber.log.Timber;

public final class ImageFileCreator {
    /**
     * Bit 1 of defaultsMask replaces file with an Aicut folder under the public DCIM directory.
     * Bit 2 replaces prefix with the current time formatted as yyyy-MM-dd_HHmmss, and a mask of 3
     * applies both.
     */
    public static File createUniqueFile$default(ImageFileCreator imageFileCreator, File file, String prefix, int defaultsMask, Object unused) {
        if ((defaultsMask & 1) != 0) {
            file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Aicut");
        }
        if ((defaultsMask & 2) != 0) {
            Calendar instance = Calendar.getInstance();
            Intrinsics.checkExpressionValueIsNotNull(instance, "Calendar.getInstance()");
            prefix = DateFormatter.format(instance, "yyyy-MM-dd_HHmmss");
        }
        return imageFileCreator.createUniqueFile(file, prefix);
    }

    public final File createUniqueFile(File containingFolder, String prefix) {
        Intrinsics.checkParameterIsNotNull(containingFolder, "containingFolder");
        Intrinsics.checkParameterIsNotNull(prefix, "prefix");
        if (!containingFolder.isDirectory()) {
            // mkdir creates only the final level of the path, not missing parent folders.
            containingFolder.mkdir();
        }
        Timber.d("Folder path : %s", containingFolder.getAbsolutePath());
        int index = 0;
        while (true) {
            int next = index + 1;
            // For prefix "img" the candidates are img_0.jpg, img_1.jpg and so on, and the first
            // absent one is returned: if img_0 and img_1 exist, the result is img_2.jpg.
            File candidate = new File(containingFolder, prefix + "_" + index + ".jpg");
            if (!candidate.exists()) {
                Timber.d("file name : %s", candidate.getName());
                return candidate;
            }
            index = next;
        }
    }
}
