/*
 * Single shared edit bar state fixed to SELECT mode; use INSTANCE, since the constructor is
 * private.
 */
package com.galtedor.aicut.ui.editor.action;

public final class EditSelectBarState extends EditBarState {
    public static final EditSelectBarState INSTANCE = new EditSelectBarState();

    private EditSelectBarState() {
        super(BarMode.SELECT, null);
    }
}
