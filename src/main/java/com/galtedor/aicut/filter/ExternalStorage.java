package com.galtedor.aicut.filter;

/**
 * Singleton location whose only instance is created in the static block.
 */
public final class ExternalStorage extends StorageLocation {
    public static final ExternalStorage instance;

    private ExternalStorage()
    {
        super(null);
    }

    static
    {
        instance = new ExternalStorage();
    }
}
