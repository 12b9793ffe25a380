/*
 * Writes a bitmap to a uniquely named JPEG in the app cache's Aicut folder and emits, as a Single
 * result, the file's absolute path paired with the editor store's object labels. The bitmap is
 * compressed at full quality, and the stream is closed whether or not writing fails. The bitmap is
 * recycled only after a successful write, so callers must not draw it afterwards.
 */
package com.galtedor.aicut.ui.editor;

import android.graphics.Bitmap;

import com.galtedor.aicut.customtypes.ScoredLabel;
import com.galtedor.aicut.files.ImageFileCreator;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

final class BitmapSaver implements io.reactivex.SingleOnSubscribe<Pair<String, List<ScoredLabel>>> {
   final Bitmap bitmap;
   final EditorStore presenter;

   @Override
   public final void subscribe(io.reactivex.SingleEmitter<Pair<String, List<ScoredLabel>>> emitter) throws IOException {
      Intrinsics.checkParameterIsNotNull(emitter, "emitter");
      File directory = new File(EditorStore.getApplication(presenter).getCacheDir(), "Aicut");
      File outputFile = (new ImageFileCreator()).createUniqueFile(directory, "temp");
      Closeable closeable = (Closeable)new FileOutputStream(outputFile);
      String imagePath = null;
      Throwable failure = null;

      try {
         FileOutputStream stream = (FileOutputStream)closeable;
         bitmap.compress(Bitmap.CompressFormat.JPEG, 100, (OutputStream)stream);
         timber.log.Timber.d("comp");
         stream.flush();
         timber.log.Timber.e("Output done");
      } catch (Throwable caught) {
         failure = caught;
         // Recording the throwable before rethrowing lets closeFinally close the stream without
         // hiding the original error; in that case the bitmap is not recycled and nothing is sent
         // through the emitter.
         throw caught;
      } finally {
         CloseableKt.closeFinally(closeable, failure);
      }

      bitmap.recycle();
      if (outputFile != null) {
         imagePath = outputFile.getAbsolutePath();
      }

      if (imagePath == null) {
         emitter.onError(new IOException("File output failed"));
      } else {
         List<ScoredLabel> objects = EditorStore.getObjects(presenter);
         // A missing label list becomes an empty list, so subscribers always receive a non-null
         // second element in the pair.
         List<ScoredLabel> labels = objects == null ? CollectionsKt.<ScoredLabel>emptyList() : objects;
         emitter.onSuccess(new Pair<>(imagePath, labels));
      }
   }

   BitmapSaver(EditorStore presenter, Bitmap bitmap) {
      this.presenter = presenter;
      this.bitmap = bitmap;
   }
}
