/*
 * Applies a segment selection, whether it comes from the label click handlers or from a direct
 * invocation with a SegmentType. It first disposes any pending edge-cover subscription held by the
 * editor view. Then, for an ImageEditViewState, it applies the toggle rule and emits a
 * SelectSegmentType intent, preceded by a switch to the filter tab when the preset bar is showing
 * and a specific segment was chosen.
 */
package com.galtedor.aicut.ui.editor;

import com.galtedor.aicut.ui.editor.action.BottomBarTab;
import com.galtedor.aicut.ui.editor.action.ChangeBottomBarTabIntent;
import com.galtedor.aicut.ui.editor.action.SelectSegmentType;
import com.galtedor.aicut.ui.editor.action.ImageEditViewState;
import com.galtedor.aicut.ui.editor.action.PresetSelectBarState;
import com.galtedor.aicut.ui.editor.action.SegmentType;
import com.galtedor.aicut.ui.editor.action.ViewState;

import io.reactivex.disposables.Disposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class SegmentTypeSelector extends Lambda implements Function1 {
   final EditorView editorView;

   @Override
   public Object invoke(Object segmentType) {
      applySegmentType((SegmentType)segmentType);
      return Unit.INSTANCE;
   }

   public final void applySegmentType(SegmentType targetSegmentType) {
      Intrinsics.checkParameterIsNotNull(targetSegmentType, "targetSegmentType");
      // The disposal runs even when the state is not an ImageEditViewState and no intent follows.
      Disposable pendingDisposable = EditorView.getEdgeCoverDisposable(editorView);
      if (pendingDisposable != null) {
         pendingDisposable.dispose();
      }

      ViewState currentState = editorView.getCurrentState();
      ImageEditViewState state = (ImageEditViewState)(!(currentState instanceof ImageEditViewState) ? null : currentState);
      if (state != null) {
         // Selecting the segment that is already selected switches back to the whole image.
         if (state.getSelectedSegmentType() == targetSegmentType) {
            targetSegmentType = SegmentType.WHOLE;
         }

         // The tab-change intent is emitted before the selection intent. Choosing WHOLE, including
         // through the toggle above, sends no tab change and so keeps the preset bar.
         if (state.getBottomBar() instanceof PresetSelectBarState && targetSegmentType != SegmentType.WHOLE) {
            EditorView.getIntentSubject(editorView).onNext(new ChangeBottomBarTabIntent(BottomBarTab.FILTER_SELECT_TAB.INSTANCE));
         }

         EditorView.getIntentSubject(editorView).onNext(new SelectSegmentType(targetSegmentType));
      }
   }

   SegmentTypeSelector(EditorView editorView) {
      super(1);
      this.editorView = editorView;
   }
}
