/*
 * Singleton bar state in SELECT mode; the private constructor keeps INSTANCE the only instance.
 */
package com.galtedor.aicut.ui.editor.action;

public final class FilterSelectBarState extends FilterBarState {
    public static final FilterSelectBarState INSTANCE = new FilterSelectBarState();

    private FilterSelectBarState() {
        super(BarMode.SELECT, null);
    }
}
