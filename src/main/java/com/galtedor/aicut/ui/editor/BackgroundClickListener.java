/*
 * Click handler for the background label: when invoked with the clicked view, it logs a
 * background-label click under the editor's screen name and then passes SegmentType.BACKGROUND to
 * the shared SegmentTypeSelector, which decides the actual selection.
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

final class BackgroundClickListener extends Lambda implements Function1 {
   final EditorView editorView;
   final SegmentTypeSelector selector;

   @Override
   public Object invoke(Object view) {
      onClick((View)view);
      return Unit.INSTANCE;
   }

   public final void onClick(View it) {
      Intrinsics.checkParameterIsNotNull(it, "it");
      AnalyticsTracker.INSTANCE.logEvent(AnalyticsEvent.LABEL_CLICK_BACKGROUND, EditorView.getScreenName(editorView));
      // Handing the choice to the selector keeps the toggle rule in one place, so a second click
      // while the background is already selected falls back to the whole image.
      selector.applySegmentType(SegmentType.BACKGROUND);
   }

   BackgroundClickListener(EditorView editorView, SegmentTypeSelector selector) {
      super(1);
      this.editorView = editorView;
      this.selector = selector;
   }
}
