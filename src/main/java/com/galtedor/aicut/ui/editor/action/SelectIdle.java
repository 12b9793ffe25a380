package com.galtedor.aicut.ui.editor.action;

/**
 * Shared single instance, fixed to SELECT mode. The private constructor allows no other instance.
 */
public final class SelectIdle extends DetailBarState {
    public static final SelectIdle INSTANCE = new SelectIdle();

    private SelectIdle() {
        super(BarMode.SELECT, null);
    }
}
