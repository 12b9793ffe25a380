/*
 * Abstract base of the results the processor emits and the reducer consumes; subclasses pass null
 * as the marker.
 */
package com.galtedor.aicut.ui.post.hashtag.model;

import com.galtedor.aicut.baseMVI.core.model.Result;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class HashtagResult implements Result {
   private HashtagResult() {
   }

   public HashtagResult(DefaultConstructorMarker constructorMarker) {
      this();
   }
}
