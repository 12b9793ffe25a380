/*
 * Lists image URIs from media folders for the main screen. loadImages wraps the query in a Single
 * that runs on the io scheduler through MediaImageSource, which calls queryImages with the
 * external and internal MediaStore image URIs. queryImages keeps the second value of each pair
 * returned by ImageFolderQuery, in the order the pairs come back.
 */
package com.galtedor.aicut.ui.main;

import android.app.Application;
import android.content.Context;
import android.net.Uri;

import com.galtedor.aicut.utils.ImageFolderQuery;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.schedulers.Schedulers;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ImageRepository {
   private final Application application;

   @NotNull
   public final Single<List<Uri>> loadImages() {
      return Single.create((SingleOnSubscribe)(new MediaImageSource(this))).subscribeOn(Schedulers.io());
   }

   public final List<Uri> queryImages(@NotNull Uri... uris) {
      Iterable folderImages = (Iterable)(new ImageFolderQuery()).queryFolderImages((Context)this.application, (Uri[])Arrays.copyOf(uris, uris.length));
      // Sized to the source's size when it is a collection, or to 10 otherwise.
      Collection result = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(folderImages, 10)));
      Iterator iterator = folderImages.iterator();

      while(iterator.hasNext()) {
         Object element = iterator.next();
         Pair it = (Pair)element;
         // Only the pair's second value is kept. The first is dropped.
         Object uri = it.getSecond();
         result.add(uri);
      }

      return (List)result;
   }

   public ImageRepository(@NotNull Application application) {
      super();
      this.application = application;
   }
}
