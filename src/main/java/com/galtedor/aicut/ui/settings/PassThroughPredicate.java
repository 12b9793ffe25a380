package com.galtedor.aicut.ui.settings;

import f.b.d.Predicate;
import h.e.b.Intrinsics;

/**
 * Filter that passes an emission only when the Boolean itself is true.
 */
final class PassThroughPredicate<T> implements Predicate<Boolean> {
    public static final PassThroughPredicate INSTANCE = new PassThroughPredicate<>();

    public final Boolean identity(Boolean bool) {
        Intrinsics.b(bool, "it");
        return bool;
    }

    @Override
    public boolean test(Boolean bool) {
        identity(bool);
        return bool.booleanValue();
    }
}
