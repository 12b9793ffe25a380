/*
 * Holds one constant, 2, set in the static initializer and read through getDefaultValue.
 */
package com.galtedor.aicut.ui.editor;

public final class EditorDefaults {
    private static final int defaultValue;

    public static final int getDefaultValue() {
        return defaultValue;
    }

    static {
        defaultValue = 2;
    }
}
