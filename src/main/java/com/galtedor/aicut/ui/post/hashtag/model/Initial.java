package com.galtedor.aicut.ui.post.hashtag.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Single shared instance. The reducer recognises it by comparing against instance.
 */
public final class Initial extends HashtagState {
   public static final Initial instance = new Initial();

   private Initial() {
      super((DefaultConstructorMarker)null);
   }
}
