/*
 * Result carrying the repository's selected hashtags after a select, unselect or select-all
 * intent. The reducer swaps it into a HashtagViewState and ignores it in Loading or Initial.
 */
package com.galtedor.aicut.ui.post.hashtag.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class UpdateSelectedHashtagsResult extends HashtagResult {
   private final List<Hashtag> newHashtags;

   public final List<Hashtag> getNewHashtags() {
      return this.newHashtags;
   }

   public UpdateSelectedHashtagsResult(List<Hashtag> newHashtags) {
      super((DefaultConstructorMarker)null);
      Intrinsics.checkParameterIsNotNull(newHashtags, "newHashtags");
      // Stored by reference; the reducer places this same list into the new view state.
      this.newHashtags = newHashtags;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof UpdateSelectedHashtagsResult) {
            UpdateSelectedHashtagsResult updateResult = (UpdateSelectedHashtagsResult)other;
            // Equal when the lists hold equal hashtags in the same order.
            if (Intrinsics.areEqual(this.newHashtags, updateResult.newHashtags)) {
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
      List<Hashtag> hashtags = this.newHashtags;
      // Uses the list's own hash, so equal lists hash alike.
      return hashtags != null ? hashtags.hashCode() : 0;
   }

   @Override
   public String toString() {
      return "UpdateSelectedHashtagsResult(newHashtags=" + this.newHashtags + ")";
   }
}
