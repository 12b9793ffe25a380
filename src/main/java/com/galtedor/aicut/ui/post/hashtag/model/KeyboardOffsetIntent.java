/*
 * Intent carrying whether the keyboard is shown and its height offset; the processor copies both
 * unchanged into a KeyboardOffsetResult.
 */
package com.galtedor.aicut.ui.post.hashtag.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class KeyboardOffsetIntent extends HashtagIntent {
   private final boolean keyboardDisplayed;
   private final int offset;

   public final int getOffset() {
      return this.offset;
   }

   public final boolean isKeyboardDisplayed() {
      return this.keyboardDisplayed;
   }

   /**
    * Any int offset is accepted, including zero or negative values.
    */
   public KeyboardOffsetIntent(boolean keyboardDisplayed, int offset) {
      super((DefaultConstructorMarker)null);
      this.keyboardDisplayed = keyboardDisplayed;
      this.offset = offset;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof KeyboardOffsetIntent) {
            KeyboardOffsetIntent offsetIntent = (KeyboardOffsetIntent)other;
            // Both fields must match; offsets are compared as exact ints.
            if (this.keyboardDisplayed == offsetIntent.keyboardDisplayed && this.offset == offsetIntent.offset) {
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
      // Example: displayed true with offset 250 gives 1*31+250 = 281; displayed false gives just
      // the offset.
      return displayedHash * 31 + this.offset;
   }

   @Override
   public String toString() {
      return "KeyboardOffsetIntent(isKeyboardDisplayed=" + this.keyboardDisplayed + ", offset=" + this.offset + ")";
   }
}
