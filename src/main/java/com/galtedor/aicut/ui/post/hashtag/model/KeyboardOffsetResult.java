/*
 * Result the reducer applies only to a HashtagViewState, replacing its keyboard flag and offset;
 * Loading and Initial ignore it.
 */
package com.galtedor.aicut.ui.post.hashtag.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class KeyboardOffsetResult extends HashtagResult {
   private final boolean keyboardDisplayed;
   private final int heightOffset;

   public final int getHeightOffset() {
      return this.heightOffset;
   }

   public final boolean isKeyboardDisplayed() {
      return this.keyboardDisplayed;
   }

   /**
    * heightOffset arrives straight from the intent's offset and is stored as given.
    */
   public KeyboardOffsetResult(boolean keyboardDisplayed, int heightOffset) {
      super((DefaultConstructorMarker)null);
      this.keyboardDisplayed = keyboardDisplayed;
      this.heightOffset = heightOffset;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof KeyboardOffsetResult) {
            KeyboardOffsetResult offsetResult = (KeyboardOffsetResult)other;
            // Equal only when both the flag and the offset match exactly.
            if (this.keyboardDisplayed == offsetResult.keyboardDisplayed && this.heightOffset == offsetResult.heightOffset) {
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
      int displayedHash = this.keyboardDisplayed ? 1 : 0;
      // Example: displayed true with offset 120 gives 31+120 = 151; hidden with offset 151 gives
      // the same hash but is not equal.
      return displayedHash * 31 + this.heightOffset;
   }

   @Override
   public String toString() {
      return "KeyboardOffsetResult(isKeyboardDisplayed=" + this.keyboardDisplayed + ", heightOffset=" + this.heightOffset + ")";
   }
}
