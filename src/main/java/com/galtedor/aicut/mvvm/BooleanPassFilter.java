/*
 * Predicate that lets only true values through, so the activity reacts to true finish events
 * alone. A null value fails the parameter check, and false is dropped.
 */
package com.galtedor.aicut.mvvm;

import kotlin.jvm.internal.Intrinsics;

    final class BooleanPassFilter<T> implements io.reactivex.functions.Predicate {
        public static final BooleanPassFilter INSTANCE = new BooleanPassFilter<>();

        @Override // io.reactivex.functions.Predicate
        public boolean test(Object o) {
            return checkValue((Boolean) o).booleanValue();
        }

        public final Boolean checkValue(Boolean it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            return it;
        }
    }
