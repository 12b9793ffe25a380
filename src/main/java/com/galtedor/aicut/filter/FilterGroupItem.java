package com.galtedor.aicut.filter;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Base for the filter group singletons. The default group is AllFiltersGroupItem.
 */
public abstract class FilterGroupItem {
    private static final AllFiltersGroupItem defaultGroup = AllFiltersGroupItem.instance;

    private FilterGroupItem() {}

    /**
     * The marker only selects this public constructor; subclasses pass null.
     */
    public FilterGroupItem(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Mirrors the static getDefaultGroup for companion-style callers.
     */
    public static final class Companion {
        public final AllFiltersGroupItem getDefaultGroup() {
            return FilterGroupItem.getDefaultGroup();
        }

        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final Companion companion = new Companion(null);

    public static final AllFiltersGroupItem getDefaultGroup() {
        return defaultGroup;
    }
}
