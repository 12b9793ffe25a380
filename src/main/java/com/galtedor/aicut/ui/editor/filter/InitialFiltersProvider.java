/*
 * Builds the built-in lookup filter list of thirty LookupFilterItem entries, with ids 0 to 29 in
 * list order. The names use six prefixes (PT, FD, LS, BS, MN, XM), each numbered 1 to 5. Every
 * entry passes false and 80, and repeats its name as the last argument. FilterRegistry runs this
 * through its lazy property.
 */
package com.galtedor.aicut.ui.editor.filter;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class InitialFiltersProvider extends Lambda<List<? extends LookupFilterItem>> implements Function0<List<? extends LookupFilterItem>> {
    /**
     * Stateless, so one shared instance is handed to FilterRegistry's lazy as its initializer.
     */
    public static final InitialFiltersProvider INSTANCE = new InitialFiltersProvider();

    /**
     * Arity 0 is passed because invoke takes no arguments.
     */
    InitialFiltersProvider() {
        super(0);
    }

    @Override
    public final List<LookupFilterItem> invoke() {
        // Each invoke call builds a new list, and the entry at index i has id i.
        // InitialPresetsProvider fetches entries by name through FilterRegistry.findByName, which
        // throws on a miss. Renaming or removing an entry it uses, such as PT3, LS3, FD5 or MN1,
        // therefore stops the preset list from being built.
        return kotlin.collections.CollectionsKt.listOf(
                new LookupFilterItem[]{
                        new LookupFilterItem(0, "PT1", false, 80, "PT1"),
                        new LookupFilterItem(1, "PT2", false, 80, "PT2"),
                        new LookupFilterItem(2, "PT3", false, 80, "PT3"),
                        new LookupFilterItem(3, "PT4", false, 80, "PT4"),
                        new LookupFilterItem(4, "PT5", false, 80, "PT5"),
                        new LookupFilterItem(5, "FD1", false, 80, "FD1"),
                        new LookupFilterItem(6, "FD2", false, 80, "FD2"),
                        new LookupFilterItem(7, "FD3", false, 80, "FD3"),
                        new LookupFilterItem(8, "FD4", false, 80, "FD4"),
                        new LookupFilterItem(9, "FD5", false, 80, "FD5"),
                        new LookupFilterItem(10, "LS1", false, 80, "LS1"),
                        new LookupFilterItem(11, "LS2", false, 80, "LS2"),
                        new LookupFilterItem(12, "LS3", false, 80, "LS3"),
                        new LookupFilterItem(13, "LS4", false, 80, "LS4"),
                        new LookupFilterItem(14, "LS5", false, 80, "LS5"),
                        new LookupFilterItem(15, "BS1", false, 80, "BS1"),
                        new LookupFilterItem(16, "BS2", false, 80, "BS2"),
                        new LookupFilterItem(17, "BS3", false, 80, "BS3"),
                        new LookupFilterItem(18, "BS4", false, 80, "BS4"),
                        new LookupFilterItem(19, "BS5", false, 80, "BS5"),
                        new LookupFilterItem(20, "MN1", false, 80, "MN1"),
                        new LookupFilterItem(21, "MN2", false, 80, "MN2"),
                        new LookupFilterItem(22, "MN3", false, 80, "MN3"),
                        new LookupFilterItem(23, "MN4", false, 80, "MN4"),
                        new LookupFilterItem(24, "MN5", false, 80, "MN5"),
                        new LookupFilterItem(25, "XM1", false, 80, "XM1"),
                        new LookupFilterItem(26, "XM2", false, 80, "XM2"),
                        new LookupFilterItem(27, "XM3", false, 80, "XM3"),
                        new LookupFilterItem(28, "XM4", false, 80, "XM4"),
                        new LookupFilterItem(29, "XM5", false, 80, "XM5")
                }
        );
    }

}
