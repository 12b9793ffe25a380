package com.galtedor.aicut.filter;

/**
 * Singleton location whose only instance is created in the static block.
 */
public final class InternalStorage extends StorageLocation {
    public static final InternalStorage instance;

    private InternalStorage()
    {
        super(null);
    }

    static
    {
        instance = new InternalStorage();
    }
}
