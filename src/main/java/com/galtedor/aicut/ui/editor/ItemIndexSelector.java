package com.galtedor.aicut.ui.editor;

import com.galtedor.aicut.ui.editor.filter.Filter;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless selector for a FilterItem's index, so the shared INSTANCE can be reused anywhere.
 */
final class ItemIndexSelector extends Lambda implements Function1 {
    public static final ItemIndexSelector INSTANCE = new ItemIndexSelector();

    @Override
    public Object invoke(Object obj) {
        // The index is boxed to Integer because the generic Function1 returns Object.
        return Integer.valueOf(getItemIndex((Filter) obj));
    }

    public final int getItemIndex(Filter filterItem) {
        Intrinsics.checkParameterIsNotNull(filterItem, "it");
        return filterItem.getId();
    }

    ItemIndexSelector() {
        super(1);
    }
}
