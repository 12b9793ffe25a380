/*
 * Singleton intent that makes the processor snapshot the repository's selected and full hashtag
 * lists into a start result.
 */
package com.galtedor.aicut.ui.post.hashtag.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class StartInstagramPostIntent extends HashtagIntent {
   public static final StartInstagramPostIntent instance = new StartInstagramPostIntent();

   private StartInstagramPostIntent() {
      super((DefaultConstructorMarker)null);
   }
}
