/*
 * Click handler for the object label: it logs a LABEL_CLICK_OBJECT event under the editor's screen
 * name and forwards SegmentType.SALIENT to the shared SegmentTypeSelector.
 */
package com.galtedor.aicut.ui.editor;

import android.view.View;

import com.galtedor.aicut.extensions.AnalyticsEvent;
import com.galtedor.aicut.extensions.AnalyticsTracker;
import com.galtedor.aicut.ui.editor.action.SegmentType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class SalientClickListener extends Lambda implements Function1 {
   final EditorView editorView;
   final SegmentTypeSelector selector;

   @Override
   public Object invoke(Object view) {
      onClick((View)view);
      return Unit.INSTANCE;
   }

   public final void onClick(View it) {
      Intrinsics.checkParameterIsNotNull(it, "it");
      AnalyticsTracker.INSTANCE.logEvent(AnalyticsEvent.LABEL_CLICK_OBJECT, EditorView.getScreenName(editorView));
      // The selector applies the toggle rule, so clicking the object label while the salient
      // segment is selected returns to the whole image.
      selector.applySegmentType(SegmentType.SALIENT);
   }

   SalientClickListener(EditorView editorView, SegmentTypeSelector selector) {
      super(1);
      this.editorView = editorView;
      this.selector = selector;
   }
}
