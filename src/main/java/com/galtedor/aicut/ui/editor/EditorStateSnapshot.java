/*
 * Captures the editor store's preset and its whole, salient and background filter segments at
 * construction time, and serves them through the EditorUiMemento getters. The four values are read
 * once in the constructor and never reassigned, so later changes in the store are not reflected
 * here; the store reference itself is also kept in a field.
 */
package com.galtedor.aicut.ui.editor;

import com.galtedor.aicut.ui.editor.filter.PresetItem;
import com.galtedor.aicut.ui.editor.action.FilterSegment;

public final class EditorStateSnapshot extends EditorUiMemento {
   private PresetItem preset;
   private FilterSegment wholeSegment;
   private FilterSegment salientSegment;
   private FilterSegment backgroundSegment;
   final EditorStore presenter;

   @Override
   public PresetItem getPreset() {
      return preset;
   }

   @Override
   public FilterSegment getWhole() {
      return wholeSegment;
   }

   @Override
   public FilterSegment getSalient() {
      return salientSegment;
   }

   @Override
   public FilterSegment getBackground() {
      return backgroundSegment;
   }

   EditorStateSnapshot(EditorStore presenter) {
      super();
      this.presenter = presenter;
      this.preset = presenter.getPreset();
      this.wholeSegment = presenter.getWholeSegment();
      this.salientSegment = presenter.getSalientSegment();
      this.backgroundSegment = presenter.getBackgroundSegment();
   }
}
