/*
 * Shared two-argument function that accepts a filter and a selection flag, ignores both, and
 * returns Unit.
 */
package com.galtedor.aicut.ui.editor;

import com.galtedor.aicut.ui.editor.filter.Filter;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class NoOpSelectionAction extends Lambda implements Function2 {
    public static final NoOpSelectionAction INSTANCE = new NoOpSelectionAction();

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Unboxing throws NullPointerException if the second argument is null, and either cast
        // throws on a wrong type.
        ignoreSelection((Filter) obj, ((Boolean) obj2).booleanValue());
        return Unit.INSTANCE;
    }

    NoOpSelectionAction() {
        super(2);
    }

    public final void ignoreSelection(Filter filterItem, boolean selected) {
        // The only effect is that a null filter throws.
        Intrinsics.checkParameterIsNotNull(filterItem, "<anonymous parameter 0>");
    }
}
