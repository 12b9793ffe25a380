/*
 * Intent asking to save a bitmap and generate hashtags from its scored labels. The processor
 * passes the image to the repository's save and the labels to hashtag generation, running both
 * together.
 */
package com.galtedor.aicut.ui.post.hashtag.model;

import android.graphics.Bitmap;

import com.galtedor.aicut.customtypes.ScoredLabel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SaveImageIntent extends HashtagIntent {
   private final Bitmap image;
   private final List<ScoredLabel> objectLabels;

   public final Bitmap getImage() {
      return this.image;
   }

   public final List<ScoredLabel> getObjectLabels() {
      return this.objectLabels;
   }

   public SaveImageIntent(Bitmap image, List<ScoredLabel> objectLabels) {
      super((DefaultConstructorMarker)null);
      Intrinsics.checkParameterIsNotNull(image, "image");
      Intrinsics.checkParameterIsNotNull(objectLabels, "objectLabels");
      // Both references are stored as given, so later changes to the bitmap or label list are
      // visible through this intent.
      this.image = image;
      this.objectLabels = objectLabels;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof SaveImageIntent) {
            SaveImageIntent saveImageIntent = (SaveImageIntent)other;
            if (Intrinsics.areEqual(this.image, saveImageIntent.image) && Intrinsics.areEqual(this.objectLabels, saveImageIntent.objectLabels)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      Bitmap image = this.image;
      // Example: image hash h and labels hash k combine as h*31 + k.
      int imageHash = (image != null ? image.hashCode() : 0) * 31;
      List<ScoredLabel> labels = this.objectLabels;
      int labelsHash = 0;
      if (labels != null) {
         labelsHash = labels.hashCode();
      }

      return imageHash + labelsHash;
   }

   @Override
   public String toString() {
      // This text is what the processor's debug log prints for a save intent.
      return "SaveImageIntent(image=" + this.image + ", objectLabels=" + this.objectLabels + ")";
   }
}
