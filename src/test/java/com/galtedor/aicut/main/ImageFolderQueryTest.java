/*
 * Checks that ImageFolderQuery, given two content Uris, builds each row's item Uri from the
 * collection the row came from. The fake provider returns one row per collection, id 7 for the
 * external Uri and 5 for any other, so a row paired with the wrong base Uri shows up as a
 * mismatched id.
 */
package com.galtedor.aicut.main;

import static org.junit.Assert.assertEquals;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.galtedor.aicut.utils.ImageFolderQuery;

import java.util.List;

import kotlin.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Rows of each folder (external, internal storage) keep their own folder's Uri. */
@RunWith(RobolectricTestRunner.class)
public class ImageFolderQueryTest {
    public static class TwoStores extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // Id 7 marks the external collection; any other Uri, here the internal one, gets 5.
            int id = uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI) ? 7 : 5;
            // The folder name is built from the id, "Folder7" or "Folder5", so the two rows differ
            // in folder as well; 1000 fills the middle column.
            cursor.addRow(new Object[]{id, 1000, "Folder" + id});
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void eachRowKeepsItsFoldersUri() {
        // Registering under "media" routes both the external and the internal MediaStore Uri to
        // this one provider.
        Robolectric.setupContentProvider(TwoStores.class, "media");
        List<Pair<String, Uri>> images = new ImageFolderQuery().queryFolderImages(RuntimeEnvironment.getApplication(),
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media.INTERNAL_CONTENT_URI);
        // Results follow the order in which the Uris were passed, so the external row comes first
        // and ends in "/7".
        assertEquals(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7"), images.get(0).getSecond());
        assertEquals(Uri.withAppendedPath(MediaStore.Images.Media.INTERNAL_CONTENT_URI, "5"), images.get(1).getSecond());
    }
}
