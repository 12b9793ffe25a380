/*
 * A filter for the licence stream with the same logic: the parameter check rejects null, false is
 * dropped and true passes.
 */
package com.galtedor.aicut.ui.settings;

import io.reactivex.functions.Predicate;
import kotlin.jvm.internal.Intrinsics;

final class PassThroughPredicate<T> implements Predicate<Boolean> {
    public static final PassThroughPredicate INSTANCE = new PassThroughPredicate<>();

    public final Boolean identity(Boolean bool) {
        Intrinsics.checkParameterIsNotNull(bool, "it");
        return bool;
    }

    @Override
    public boolean test(Boolean bool) {
        identity(bool);
        return bool.booleanValue();
    }
}
