/*
 * View state holding a list of image URIs, with equality and hash based only on that list. A state
 * rebuilt from an equal list therefore compares equal to the previous one.
 */
package com.galtedor.aicut.ui.main.state;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PhotoViewState extends ViewState {
   private final List<Uri> imageUris;

   public PhotoViewState(List<? extends Uri> imageUris) {
      super(null);
      this.imageUris = (List<Uri>) imageUris;
   }

   public final List<Uri> getImageUris() {
      return this.imageUris;
   }

   /**
    * Builds a fresh state from the argument alone, so copy(x) equals new PhotoViewState(x)
    * whatever this instance holds.
    */
   public final PhotoViewState copy(List<? extends Uri> imageUris) {
      return new PhotoViewState(imageUris);
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof PhotoViewState) {
            PhotoViewState state = (PhotoViewState) other;
            if (Intrinsics.areEqual(this.imageUris, state.imageUris)) {
               return true;
            }
         }
         return false;
      }
      return true;
   }

   @Override
   public int hashCode() {
      List<Uri> imageUris = this.imageUris;
      // A null list hashes to 0, matching equals, which treats two null lists as equal.
      return imageUris != null ? imageUris.hashCode() : 0;
   }

   @Override
   public String toString() {
      return "PhotoViewState(imageUris=" + this.imageUris + ")";
   }
}
