package com.galtedor.aicut.filter;

/**
 * Singleton filter group whose only instance is created in the static block.
 */
public final class AllFiltersGroupItem extends FilterGroupItem {
    public static final AllFiltersGroupItem instance;

    private AllFiltersGroupItem()
    {
        super(null);
    }

    static
    {
        instance = new AllFiltersGroupItem();
    }
}
