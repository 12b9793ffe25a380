/*
 * Abstract base of the screen states the reducer handles: Initial, Loading and HashtagViewState.
 */
package com.galtedor.aicut.ui.post.hashtag.model;

import com.galtedor.aicut.baseMVI.core.model.State;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class HashtagState implements State {
   private HashtagState() {
   }

   public HashtagState(DefaultConstructorMarker constructorMarker) {
      this();
   }
}
