/*
 * Singleton lookup over the built-in LookupFilterItem list. The list is built lazily from
 * InitialFiltersProvider on the first getAllInitialFilters call and reused afterwards. findByName
 * walks it in order and returns the first item whose name equals the argument.
 */
package com.galtedor.aicut.ui.editor.filter;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class FilterRegistry {
    public static final FilterRegistry INSTANCE = new FilterRegistry();
    /**
     * Kotlin's lazy with no mode given is synchronized, so concurrent first calls still run the
     * provider only once.
     */
    private static final Lazy allFiltersLazy = LazyKt.lazy((Function0) InitialFiltersProvider.INSTANCE);

    static final KProperty[] delegatedProperties = {Reflection.property1(
            new PropertyReference1Impl(
                    Reflection.getOrCreateKotlinClass(FilterRegistry.class),
                    "allInitialFilters",
                    "getAllInitialFilters()Ljava/util/List;"
            )
    )};

    private FilterRegistry() {
    }

    public final LookupFilterItem findByName(String name) {
        final LookupFilterItem filter;

        Intrinsics.checkParameterIsNotNull(name, "name");
        final Iterable iterable = (Iterable) this.getAllInitialFilters();
        for (Object element : iterable) {
            if (Intrinsics.areEqual((Object) ((LookupFilterItem) element).getName(), (Object) name)) {
                filter = (LookupFilterItem) element;

                return filter;
            }
        }

        // A miss throws instead of returning null. For example, findByName("PT6") throws because
        // the list stops at PT5, and so does any preset built from such a name.
        throw new NullPointerException();
    }

    public final List<LookupFilterItem> getAllInitialFilters() {
        final Lazy lazy = allFiltersLazy;
        final KProperty property = delegatedProperties[0];

        return (List<LookupFilterItem>) lazy.getValue();
    }

}
