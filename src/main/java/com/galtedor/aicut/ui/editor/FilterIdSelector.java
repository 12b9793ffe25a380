/*
 * Shared one-argument function that maps a Filter to its integer id, boxed on invoke.
 * SwipeFilterConsumer uses it to find the current filter in the list by id rather than by
 * equality.
 */
package com.galtedor.aicut.ui.editor;

import com.galtedor.aicut.ui.editor.filter.Filter;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class FilterIdSelector extends Lambda implements Function1 {
    public static final FilterIdSelector INSTANCE = new FilterIdSelector();

    @Override
    public Object invoke(Object obj) {
        return Integer.valueOf(getFilterId((Filter) obj));
    }

    public final int getFilterId(Filter filterItem) {
        // A null filter throws here.
        Intrinsics.checkParameterIsNotNull(filterItem, "it");
        return filterItem.getId();
    }

    FilterIdSelector() {
        super(1);
    }
}
