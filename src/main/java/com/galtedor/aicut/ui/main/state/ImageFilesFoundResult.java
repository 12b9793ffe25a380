/*
 * Result carrying a list of image URIs, with value equality on that list: two results holding
 * equal lists are equal and hash alike.
 */
package com.galtedor.aicut.ui.main.state;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ImageFilesFoundResult extends Result {
   private final List<Uri> uris;

   public ImageFilesFoundResult(List<? extends Uri> uris) {
      super(null);
      // Unchecked cast from the wildcard list; the list is stored as passed, not copied.
      this.uris = (List<Uri>) uris;
   }

   public final List<Uri> getUris() {
      return this.uris;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof ImageFilesFoundResult) {
            ImageFilesFoundResult result = (ImageFilesFoundResult) other;
            if (Intrinsics.areEqual(this.uris, result.uris)) {
               return true;
            }
         }
         return false;
      }
      return true;
   }

   @Override
   public int hashCode() {
      List<Uri> uris = this.uris;
      // A null list hashes to 0, in line with equals, where areEqual counts two nulls as equal.
      return uris != null ? uris.hashCode() : 0;
   }

   @Override
   public String toString() {
      return "ImageFilesFoundResult(uris=" + this.uris + ")";
   }
}
