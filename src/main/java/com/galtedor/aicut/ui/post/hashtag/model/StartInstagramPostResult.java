/*
 * Carries the selected and full hashtag lists read from the repository; the reducer uses it only
 * to turn Initial into the first HashtagViewState.
 */
package com.galtedor.aicut.ui.post.hashtag.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class StartInstagramPostResult extends HashtagResult {
   private final List<Hashtag> selectedHashtags;
   private final List<Hashtag> allHashtags;

   public final List<Hashtag> getAllHashtags() {
      return this.allHashtags;
   }

   public final List<Hashtag> getSelectedHashtags() {
      return this.selectedHashtags;
   }

   public StartInstagramPostResult(List<Hashtag> selectedHashtags, List<Hashtag> allHashtags) {
      super((DefaultConstructorMarker)null);
      Intrinsics.checkParameterIsNotNull(selectedHashtags, "selectedHashtags");
      Intrinsics.checkParameterIsNotNull(allHashtags, "allHashtags");
      // The lists are stored by reference and passed on unchanged into the first HashtagViewState.
      this.selectedHashtags = selectedHashtags;
      this.allHashtags = allHashtags;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof StartInstagramPostResult) {
            StartInstagramPostResult startResult = (StartInstagramPostResult)other;
            // Both lists must be equal element by element and in the same order.
            if (Intrinsics.areEqual(this.selectedHashtags, startResult.selectedHashtags) && Intrinsics.areEqual(this.allHashtags, startResult.allHashtags)) {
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
      List<Hashtag> hashtags = this.selectedHashtags;
      // Example: list hashes 1 and 2 give 1*31 + 2 = 33; swapping the lists gives 2*31 + 1 = 63,
      // so which list is which matters.
      int selectedHash = (hashtags != null ? hashtags.hashCode() : 0) * 31;
      hashtags = this.allHashtags;
      int allHash = 0;
      if (hashtags != null) {
         allHash = hashtags.hashCode();
      }

      return selectedHash + allHash;
   }

   @Override
   public String toString() {
      // Lists print through their own toString, so each Hashtag shows with its '#' prefix.
      return "StartInstagramPostResult(selectedHashtags=" + this.selectedHashtags + ", allHashtags=" + this.allHashtags + ")";
   }
}
