/*
 * Intent naming one hashtag to drop; the processor passes it to removeSelectedHashtag and then
 * reports the selected list that remains.
 */
package com.galtedor.aicut.ui.post.hashtag.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UnselectHashtagIntent extends HashtagIntent {
   private final Hashtag hashtag;

   public final Hashtag getHashtag() {
      return this.hashtag;
   }

   public UnselectHashtagIntent(Hashtag hashtag) {
      super((DefaultConstructorMarker)null);
      // Null is rejected at construction, so the value handed to the repository is always a
      // Hashtag.
      Intrinsics.checkParameterIsNotNull(hashtag, "hashtag");
      this.hashtag = hashtag;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof UnselectHashtagIntent) {
            UnselectHashtagIntent unselectIntent = (UnselectHashtagIntent)other;
            // Equality defers to Hashtag, so two intents naming the same tag text are equal.
            if (Intrinsics.areEqual(this.hashtag, unselectIntent.hashtag)) {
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
      Hashtag hashtag = this.hashtag;
      return hashtag != null ? hashtag.hashCode() : 0;
   }

   @Override
   public String toString() {
      return "UnselectHashtagIntent(hashtag=" + this.hashtag + ")";
   }
}
