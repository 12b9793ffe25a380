/*
 * Writes a bitmap as a JPEG into a newly created file and reports the file's absolute path. It
 * runs when the Single from PostRepository.saveImage is subscribed. It then asks the media
 * scanner, through a broadcast sent from the application, to pick up the file, and finally emits
 * the path or an IOException.
 */
package com.galtedor.aicut.ui.post;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.galtedor.aicut.files.ImageFileCreator;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

final class ImageSaver implements SingleOnSubscribe<String> {
    final PostRepository repository;
    final Bitmap bitmap;

    @Override
    public final void subscribe(SingleEmitter<String> emitter) throws Exception {
        Intrinsics.checkParameterIsNotNull(emitter, "emitter");
        ImageFileCreator creator = new ImageFileCreator();
        String outputPath = null;
        File file = ImageFileCreator.createUniqueFile$default(creator, null, null, 3, null);
        // Opening the stream throws if the file can't be written; the Single then fails and no
        // broadcast is sent.
        Closeable closeable = (Closeable) new FileOutputStream(file);
        Throwable failure = (Throwable) null;

        try {
            FileOutputStream out = (FileOutputStream) closeable;
            // Quality 100 is the highest JPEG setting. The flush, plus the close in finally, puts
            // the bytes on disk before the scan request.
            this.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, (OutputStream) out);
            timber.log.Timber.d("comp");
            out.flush();
            timber.log.Timber.e("Output done");
        } catch (Throwable e) {
            failure = e;
            throw e;
        } finally {
            CloseableKt.closeFinally(closeable, failure);
        }

        // The media scanner broadcast lets apps that read the media store, such as galleries, see
        // the new file.
        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        intent.setData(Uri.fromFile(file));
        PostRepository.getApplication(this.repository).sendBroadcast(intent);
        if (file != null) {
            outputPath = file.getAbsolutePath();
        }
        // A null path reaches the subscriber as an IOException, since a Single can't emit null.
        if (outputPath == null) {
            emitter.onError((Throwable) new IOException("File output failed"));
        } else {
            emitter.onSuccess(outputPath);
        }
    }

    ImageSaver(PostRepository repository, Bitmap bitmap) {
        this.repository = repository;
        this.bitmap = bitmap;
    }
}
