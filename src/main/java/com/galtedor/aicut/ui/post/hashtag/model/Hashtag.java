/*
 * Value type for one hashtag, compared and hashed solely by its tag text and printed with a
 * leading '#'.
 */
package com.galtedor.aicut.ui.post.hashtag.model;

import kotlin.jvm.internal.Intrinsics;

public final class Hashtag {
   private final String tag;

   public final String getTag() {
      return this.tag;
   }

   @Override
   public String toString() {
      // For tag "beach" this yields "#beach"; a tag that already starts with '#' would print with
      // two.
      StringBuilder builder = (new StringBuilder()).append('#');
      String tag = this.tag;
      return builder.append(tag).toString();
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof Hashtag) {
            Hashtag hashtag = (Hashtag)other;
            if (Intrinsics.areEqual((Object)this.tag, (Object)hashtag.tag)) {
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
      String tag = this.tag;
      return tag != null ? tag.hashCode() : 0;
   }

   public Hashtag(String tag) {
      super();
      // Null tags are rejected here, so equals and hashCode always work on a non-null string.
      Intrinsics.checkParameterIsNotNull(tag, "tag");
      this.tag = tag;
   }
}
