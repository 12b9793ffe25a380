/*
 * Holds three lookup tables that turn a SegmentType ordinal into the case numbers 1, 2 and 3 used
 * by the reducer's switches on region edits, mask updates and filter-list updates.
 */
package com.galtedor.aicut.ui.editor.reducer;

import com.galtedor.aicut.ui.editor.action.SegmentType;

public final class ModeSwitchMap {
   public static final int[] segmentTypeOrdinalsA;
   public static final int[] segmentTypeOrdinalsB;
   public static final int[] segmentTypeOrdinalsC;

   static {
      // Each table has one slot per constant, so an unlisted constant keeps 0 and lands in the
      // reducer's throwing default.
      int[] ordinals = new int[SegmentType.values().length];
      ordinals[SegmentType.WHOLE.ordinal()] = 1;
      ordinals[SegmentType.SALIENT.ordinal()] = 2;
      ordinals[SegmentType.BACKGROUND.ordinal()] = 3;
      segmentTypeOrdinalsA = ordinals;
      ordinals = new int[SegmentType.values().length];
      ordinals[SegmentType.WHOLE.ordinal()] = 1;
      ordinals[SegmentType.SALIENT.ordinal()] = 2;
      ordinals[SegmentType.BACKGROUND.ordinal()] = 3;
      segmentTypeOrdinalsB = ordinals;
      ordinals = new int[SegmentType.values().length];
      ordinals[SegmentType.WHOLE.ordinal()] = 1;
      ordinals[SegmentType.SALIENT.ordinal()] = 2;
      ordinals[SegmentType.BACKGROUND.ordinal()] = 3;
      segmentTypeOrdinalsC = ordinals;
   }
}
