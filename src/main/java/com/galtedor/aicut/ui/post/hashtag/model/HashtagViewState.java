/*
 * Holds what the hashtag screen renders: the selected hashtags, the full hashtag list, whether the
 * keyboard is up and its height offset. The reducer builds the first instance with the mask-taking
 * constructor. Later instances come from copyWithMask, which fills untouched fields from the old
 * state and delegates to copy. Equality covers all four fields, so states built from equal lists
 * and keyboard values compare equal.
 */
package com.galtedor.aicut.ui.post.hashtag.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Immutable screen state. Changes go through copy or copyWithMask, which always build a new
 * instance.
 */
public final class HashtagViewState extends HashtagState {
   private final List<Hashtag> selectedHashtags;
   private final List<Hashtag> allHashtags;
   private final boolean keyboardShown;
   private final int keyboardOffset;

   public final List<Hashtag> getAllHashtags() {
      return this.allHashtags;
   }

   public final List<Hashtag> getSelectedHashtags() {
      return this.selectedHashtags;
   }

   public final boolean isKeyboardShown() {
      return this.keyboardShown;
   }

   public HashtagViewState(List<Hashtag> selectedHashtags, List<Hashtag> allHashtags, boolean keyboardShown, int keyboardOffset) {
      super((DefaultConstructorMarker)null);
      Intrinsics.checkParameterIsNotNull(selectedHashtags, "selectedHashtags");
      Intrinsics.checkParameterIsNotNull(allHashtags, "allHashtags");
      this.selectedHashtags = selectedHashtags;
      this.allHashtags = allHashtags;
      this.keyboardShown = keyboardShown;
      this.keyboardOffset = keyboardOffset;
   }

   // Each set bit of mask keeps the matching value of the given state instead of the argument.
   public static HashtagViewState copyWithMask(HashtagViewState state, List selectedHashtags, List allHashtags, boolean keyboardShown, int keyboardOffset, int mask, Object unused) {
      // Example: mask 14 is 2|4|8, keeping allHashtags, keyboardShown and keyboardOffset from
      // state, so only the selectedHashtags argument takes effect; a null passed for a list whose
      // bit is clear makes copy throw.
      if ((mask & 1) != 0) {
         selectedHashtags = state.selectedHashtags;
      }

      if ((mask & 2) != 0) {
         allHashtags = state.allHashtags;
      }

      if ((mask & 4) != 0) {
         keyboardShown = state.keyboardShown;
      }

      if ((mask & 8) != 0) {
         keyboardOffset = state.keyboardOffset;
      }

      return state.copy(selectedHashtags, allHashtags, keyboardShown, keyboardOffset);
   }

   // Each set bit of mask replaces the matching argument by its default value.
   public HashtagViewState(List selectedHashtags, List allHashtags, boolean keyboardShown, int keyboardOffset, int mask, DefaultConstructorMarker marker) {
      // With mask 12 (4|8), any keyboardShown and offset passed are overridden by false and 0;
      // bits 1 and 2 have no effect, so the two lists are always taken as given.
      this(selectedHashtags, allHashtags, (mask & 4) != 0 ? false : keyboardShown, (mask & 8) != 0 ? 0 : keyboardOffset);
   }

   /**
    * Rejects null lists, then builds a fresh instance; the lists themselves are stored by
    * reference, not copied.
    */
   public final HashtagViewState copy(List<Hashtag> selectedHashtags, List<Hashtag> allHashtags, boolean isKeyboardShown, int keyboardOffset) {
      Intrinsics.checkParameterIsNotNull(selectedHashtags, "selectedHashtags");
      Intrinsics.checkParameterIsNotNull(allHashtags, "allHashtags");
      return new HashtagViewState(selectedHashtags, allHashtags, isKeyboardShown, keyboardOffset);
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof HashtagViewState) {
            HashtagViewState state = (HashtagViewState)other;
            // Lists compare with their own equals, so element order and each Hashtag's tag text
            // decide equality.
            if (Intrinsics.areEqual(this.selectedHashtags, state.selectedHashtags) && Intrinsics.areEqual(this.allHashtags, state.allHashtags)
                  && this.keyboardShown == state.keyboardShown && this.keyboardOffset == state.keyboardOffset) {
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
      int selectedHash = (hashtags != null ? hashtags.hashCode() : 0) * 31;
      hashtags = this.allHashtags;
      int allHash = hashtags != null ? hashtags.hashCode() : 0;
      int keyboardShownHash = this.keyboardShown ? 1 : 0;
      // Example: list hashes 1 and 1, keyboard shown and offset 300 give ((1*31+1)*31+1)*31+300 =
      // 31083; larger values simply wrap on int overflow.
      return ((selectedHash + allHash) * 31 + keyboardShownHash) * 31 + this.keyboardOffset;
   }

   @Override
   public String toString() {
      return "HashtagViewState(selectedHashtags=" + this.selectedHashtags + ", allHashtags=" + this.allHashtags + ", isKeyboardShown=" + this.keyboardShown + ", keyboardOffset=" + this.keyboardOffset + ")";
   }
}
