/*
 * Kotlin two-argument function that turns each keyboard show or hide change into a
 * KeyboardOffsetIntent pushed onto the PostView's intent subject.
 */
package com.galtedor.aicut.ui.post;

import com.galtedor.aicut.ui.post.hashtag.model.KeyboardOffsetIntent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class KeyboardChangeHandler extends Lambda implements Function2 {
   final PostView postView;

   @Override
   public Object invoke(Object shown, Object height) {
      // shown must be a Boolean and height any Number; intValue truncates a fractional height.
      this.onKeyboardChanged(((Boolean) shown).booleanValue(), ((Number) height).intValue());
      return Unit.INSTANCE;
   }

   public final void onKeyboardChanged(boolean shown, int height) {
      // Every change emits a new intent, carrying the height along with the shown flag.
      PostView.getIntentSubject(this.postView).onNext(new KeyboardOffsetIntent(shown, height));
   }

   KeyboardChangeHandler(PostView postView) {
      // Arity 2 matches invoke's two arguments.
      super(2);
      this.postView = postView;
   }
}
