/*
 * Orders strings by their position in a given list, so sorting follows that list. A string not in
 * the list gets index -1 and sorts before every listed one, and elements that aren't strings fail
 * the cast.
 */
package com.galtedor.aicut.ui.post;

import java.util.Comparator;
import java.util.List;

import kotlin.comparisons.ComparisonsKt;

public final class HashtagOrderComparator<T> implements Comparator<T> {
    final List order;

    @Override
    public final int compare(T first, T second) {
        String a = (String) first;
        Comparable firstIndex = (Comparable) Integer.valueOf(this.order.indexOf(a));
        String b = (String) second;
        return ComparisonsKt.compareValues(firstIndex, (Comparable) Integer.valueOf(this.order.indexOf(b)));
    }

    public HashtagOrderComparator(List order) {
        this.order = order;
    }
}
