/*
 * Table indexed by SegmentType ordinal that gives WHOLE, SALIENT and BACKGROUND the case numbers
 * 1, 2 and 3, filled once when the class loads; any other constant reads 0.
 */
package com.galtedor.aicut.ui.editor;

import com.galtedor.aicut.ui.editor.action.SegmentType;

public final class SegmentTypeSwitchMap {
   public static final int[] $SwitchMap$com$galtedor$aicut$ui$editor$mvi$action$SegmentType = new int[SegmentType.values().length];

   static {
      $SwitchMap$com$galtedor$aicut$ui$editor$mvi$action$SegmentType[SegmentType.WHOLE.ordinal()] = 1;
      $SwitchMap$com$galtedor$aicut$ui$editor$mvi$action$SegmentType[SegmentType.SALIENT.ordinal()] = 2;
      $SwitchMap$com$galtedor$aicut$ui$editor$mvi$action$SegmentType[SegmentType.BACKGROUND.ordinal()] = 3;
   }
}
