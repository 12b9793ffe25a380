/*
 * Singleton result emitted after a save finishes; the reducer uses it to move Loading back to
 * Initial.
 */
package com.galtedor.aicut.ui.post.hashtag.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SaveSucceeded extends HashtagResult {
   public static final SaveSucceeded instance = new SaveSucceeded();

   private SaveSucceeded() {
      super((DefaultConstructorMarker)null);
   }
}
