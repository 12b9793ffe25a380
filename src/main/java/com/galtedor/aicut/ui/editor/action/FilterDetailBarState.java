/*
 * Singleton bar state in DETAIL mode; the private constructor keeps INSTANCE the only instance.
 */
package com.galtedor.aicut.ui.editor.action;

public final class FilterDetailBarState extends FilterBarState {
    public static final FilterDetailBarState INSTANCE = new FilterDetailBarState();

    private FilterDetailBarState() {
        super(BarMode.DETAIL, null);
    }
}
