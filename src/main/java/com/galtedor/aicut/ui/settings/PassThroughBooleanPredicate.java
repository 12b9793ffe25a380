/*
 * A filter for the feedback stream that lets a value through only when it is true; the view model
 * only emits true, so every emission passes.
 */
package com.galtedor.aicut.ui.settings;

import io.reactivex.functions.Predicate;
import kotlin.jvm.internal.Intrinsics;

final class PassThroughBooleanPredicate<T> implements Predicate<Boolean> {
    public static final PassThroughBooleanPredicate INSTANCE = new PassThroughBooleanPredicate<>();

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
