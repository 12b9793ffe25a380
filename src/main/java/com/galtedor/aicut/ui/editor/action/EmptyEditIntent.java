/*
 * Single shared intent with no data, reached only through INSTANCE.
 */
package com.galtedor.aicut.ui.editor.action;

public final class EmptyEditIntent extends EditIntent {
    public static final EmptyEditIntent INSTANCE = new EmptyEditIntent();

    private EmptyEditIntent() {
        super(null);
    }
}
