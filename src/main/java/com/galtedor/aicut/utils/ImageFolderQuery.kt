/*
 * Queries every given folder URI for images, newest modification first, and reads the results as
 * one merged cursor in argument order. Each row's bucket name is paired with a content URI. Row
 * counts recorded per folder during the queries map merged positions back to their source folder.
 */
package com.galtedor.aicut.utils

import android.content.ContentUris
import android.content.Context
import android.database.MergeCursor
import android.net.Uri
import android.provider.MediaStore

class ImageFolderQuery {

    fun queryFolderImages(context: Context, vararg folderUris: Uri) : List<Pair<String, Uri>> {
        // Number of rows each folder's query returned; a null cursor counts as zero.
        val counts = IntArray(folderUris.size)
        return MergeCursor(Array(folderUris.size) { i ->
            context.contentResolver.query(
                folderUris[i],
                arrayOf(
                    MediaStore.Images.ImageColumns._ID,
                    MediaStore.Images.ImageColumns.DATE_MODIFIED,
                    MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME
                ),
                null, null,
                "${MediaStore.Images.ImageColumns.DATE_MODIFIED} DESC"
            ).also { counts[i] = it?.count ?: 0 }
        }).use { cursor ->
            cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME).let { bucketTitleIndex ->
                cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID).let { idIndex ->
                    val result = mutableListOf<Pair<String, Uri>>()

                    // Each ID becomes a URI under the folder URI its row came from.
                    while (cursor.moveToNext()) {
                        val bucketTitle = cursor.getString(bucketTitleIndex)
                        // Running sums of the counts give each folder's end position. For example,
                        // counts [3, 2] become [3, 5], so position 4 is first below 5 and uses the
                        // second folder URI.
                        val uri = ContentUris.withAppendedId(
                            folderUris[counts.runningReduce(Int::plus).indexOfFirst { cursor.position < it }],
                            cursor.getInt(idIndex).toLong()
                        )
                        result.add(Pair(bucketTitle, uri))
                    }

                    result
                }
            }
        }
    }

}
