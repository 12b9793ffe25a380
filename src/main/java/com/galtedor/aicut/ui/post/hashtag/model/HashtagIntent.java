/*
 * Abstract base for the hashtag intents; each subclass here chains through the public marker
 * constructor, passing null.
 */
package com.galtedor.aicut.ui.post.hashtag.model;

import com.galtedor.aicut.baseMVI.core.model.Intent;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class HashtagIntent implements Intent {
   private HashtagIntent() {
   }

   public HashtagIntent(DefaultConstructorMarker constructorMarker) {
      this();
   }
}
