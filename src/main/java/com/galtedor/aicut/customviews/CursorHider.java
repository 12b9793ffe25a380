/*
 * Function0 that BrushSegmentView.setVisibility schedules. When run, it hides the view's centre
 * cursor, which also invalidates the view, and returns Unit.
 */
package com.galtedor.aicut.customviews;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CursorHider extends Lambda implements Function0 {
   final BrushSegmentView view;

   @Override
   public Object invoke() {
      this.hideCursor();
      return Unit.INSTANCE;
   }

   public final void hideCursor() {
      BrushSegmentView.applyCursorVisible(this.view, false);
   }

   CursorHider(BrushSegmentView view) {
      super(0);
      this.view = view;
   }
}
