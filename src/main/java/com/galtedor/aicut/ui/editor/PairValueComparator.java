/*
 * Orders Kotlin Pairs ascending by their second component read as a float; elements that are not
 * Pairs of numbers fail with a cast exception.
 */
package com.galtedor.aicut.ui.editor;

import java.util.Comparator;

import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;

public final class PairValueComparator<T> implements Comparator<T> {
    @Override // java.util.Comparator
    public final int compare(T t, T t2) {
        // Float.compareTo places NaN after every other value.
        return ComparisonsKt.compareValues(Float.valueOf(((Number) ((Pair) t).getSecond()).floatValue()), Float.valueOf(((Number) ((Pair) t2).getSecond()).floatValue()));
    }
}
