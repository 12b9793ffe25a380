package com.galtedor.aicut.filter;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Base for the storage singletons. The default location is InternalStorage.
 */
public abstract class StorageLocation {
    private static final InternalStorage defaultLocation = InternalStorage.instance;

    private StorageLocation() {}

    /**
     * The marker only selects this public constructor; subclasses pass null.
     */
    public StorageLocation(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Mirrors the static getDefaultLocation for companion-style callers.
     */
    public static final class Companion {
        public final InternalStorage getDefaultLocation() {
            return StorageLocation.getDefaultLocation();
        }

        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final Companion companion = new Companion(null);

    public static final InternalStorage getDefaultLocation() {
        return defaultLocation;
    }
}
