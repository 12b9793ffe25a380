/*
 * Singleton busy state; the reducer leaves it in place for every result except SaveSucceeded,
 * which returns Initial.
 */
package com.galtedor.aicut.ui.post.hashtag.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Loading extends HashtagState {
   public static final Loading instance = new Loading();

   private Loading() {
      super((DefaultConstructorMarker)null);
   }
}
