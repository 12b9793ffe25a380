package com.galtedor.aicut.filter;

/**
 * Singleton filter group whose only instance is created in the static block.
 */
public final class FavoriteGroupItem extends FilterGroupItem {
    public static final FavoriteGroupItem instance;

    private FavoriteGroupItem()
    {
        super(null);
    }

    static
    {
        instance = new FavoriteGroupItem();
    }
}
