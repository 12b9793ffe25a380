/*
 * Shared view state with no data and ready false, reached only through INSTANCE.
 */
package com.galtedor.aicut.ui.editor.action;

public final class IdleViewState extends ViewState {
    public static final IdleViewState INSTANCE = new IdleViewState();

    private IdleViewState() {
        super(false, null);
    }
}
