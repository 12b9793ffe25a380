/*
 * Kotlin one-argument function that forwards a Boolean to PostActivity.setFullScreen.
 */
package com.galtedor.aicut.ui.post;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class FullScreenAction extends Lambda implements Function1 {
   final PostActivity activity;

   @Override
   public Object invoke(Object fullScreen) {
      // Unboxing throws NullPointerException on null and ClassCastException on a non-Boolean
      // argument.
      this.setFullScreen(((Boolean) fullScreen).booleanValue());
      return Unit.INSTANCE;
   }

   public final void setFullScreen(boolean it) {
      this.activity.setFullScreen(it);
   }

   FullScreenAction(PostActivity activity) {
      // Arity 1 matches invoke's single argument.
      super(1);
      this.activity = activity;
   }
}
