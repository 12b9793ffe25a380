package com.galtedor.aicut.mvvm;

import h.e.b.Intrinsics;

    /**
     * Stateless predicate shared through INSTANCE; it passes a value exactly when the Boolean is
     * true.
     */
    final class BooleanPassFilter<T> implements f.b.d.Predicate {
        public static final BooleanPassFilter INSTANCE = new BooleanPassFilter<>();

        @Override // f.b.d.Predicate
        public boolean test(Object o) {
            return checkValue((Boolean) o).booleanValue();
        }

        public final Boolean checkValue(Boolean it) {
            Intrinsics.b(it, "it");
            return it;
        }
    }
