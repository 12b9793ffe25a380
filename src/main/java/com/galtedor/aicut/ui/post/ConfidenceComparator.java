/*
 * Comparator for ScoredLabel items; an argument of any other type fails the cast with
 * ClassCastException.
 */
package com.galtedor.aicut.ui.post;

import com.galtedor.aicut.customtypes.ScoredLabel;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

// Orders labels by score, highest first.
public final class ConfidenceComparator<T> implements Comparator<T> {
   @Override
   public final int compare(T first, T second) {
      // Passing second before first reverses natural order; for example, scores 0.9 and 0.4 sort
      // 0.9 first.
      return ComparisonsKt.compareValues(((ScoredLabel) second).getScore(), ((ScoredLabel) first).getScore());
   }
}
