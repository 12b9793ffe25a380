/*
 * Intent carrying one flag that the processor passes to the repository's selectAllHashtags before
 * reading back the selected list.
 */
package com.galtedor.aicut.ui.post.hashtag.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SelectAllHashtagsIntent extends HashtagIntent {
   private final boolean selectAll;

   public final boolean isSelectAll() {
      return this.selectAll;
   }

   public SelectAllHashtagsIntent(boolean selectAll) {
      super((DefaultConstructorMarker)null);
      this.selectAll = selectAll;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof SelectAllHashtagsIntent) {
            SelectAllHashtagsIntent selectAllIntent = (SelectAllHashtagsIntent)other;
            // Two intents are equal exactly when their flags match, so there are only two distinct
            // values.
            if (this.selectAll == selectAllIntent.selectAll) {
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
      boolean selectAll = this.selectAll;
      // Hash is 1 for true and 0 for false, matching the two equality classes.
      int selectAllHash = 1;
      if (!selectAll) {
         selectAllHash = 0;
      }

      return selectAllHash;
   }

   @Override
   public String toString() {
      return "SelectAllHashtagsIntent(selectAll=" + this.selectAll + ")";
   }
}
