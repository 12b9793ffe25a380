/*
 * Comparator for SearchTag items; an argument of any other type fails the cast with
 * ClassCastException.
 */
package com.galtedor.aicut.ui.post;

import com.galtedor.aicut.customtypes.SearchTag;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

// Orders search tags by count, highest first.
public final class SearchTagComparator<T> implements Comparator<T> {
   @Override
   public final int compare(T first, T second) {
      // Arguments are swapped to reverse order; for example, counts 5 and 12 sort 12 first.
      return ComparisonsKt.compareValues(((SearchTag) second).getMillionCount(), ((SearchTag) first).getMillionCount());
   }
}
