/*
 * Kotlin one-argument predicate that tells whether a pixel appears in any list of a captured
 * collection of components, returning the answer boxed as a Boolean.
 */
package com.galtedor.aicut.ui.editor;

import com.galtedor.aicut.customtypes.IntXY;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class PixelInComponentsPredicate extends Lambda implements Function1 {
    /**
     * Held by reference, so later changes to this list are seen by later calls.
     */
    final List components;

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        return Boolean.valueOf(isInAnyComponent((IntXY) obj));
    }

    PixelInComponentsPredicate(List list) {
        super(1);
        this.components = list;
    }

    public final boolean isInAnyComponent(IntXY intXY) {
        Intrinsics.checkParameterIsNotNull(intXY, "pixel");
        Iterable iterable = this.components;
        // An empty collection of components answers false without iterating; otherwise the lists
        // are searched in order with equals-based contains, stopping at the first hit.
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                if (((List) it.next()).contains(intXY)) {
                    return true;
                }
            }
        }
        return false;
    }
}
