/*
 * Maps a filter to its index in a sequence of filter ids, exposed as a one-argument Kotlin
 * function whose invoke casts to Filter and boxes the result as Integer.
 */
package com.galtedor.aicut.ui.editor;

import com.galtedor.aicut.ui.editor.filter.Filter;
import com.galtedor.aicut.ui.editor.filter.NoFilter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ItemPositionResolver extends Lambda implements Function1 {
    /**
     * The sequence is iterated again on every lookup.
     */
    final Sequence ids;

    ItemPositionResolver(Sequence ids) {
        super(1);
        this.ids = ids;
    }

    @Override
    public Object invoke(Object obj) {
        return Integer.valueOf(positionOf((Filter) obj));
    }

    public final int positionOf(Filter filter) {
        Intrinsics.checkParameterIsNotNull(filter, "item");
        // indexOf gives the first matching index or -1; with ids 5, 9, 3 a filter with id 9 yields
        // 1, and an absent NoFilter keeps -1.
        int position = SequencesKt.indexOf(this.ids, Integer.valueOf(filter.getId()));
        // Items missing from the id list map to -2, except the no-filter item
        return (position != -1 || (filter instanceof NoFilter)) ? position : -2;
    }
}
