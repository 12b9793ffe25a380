package com.galtedor.aicut.ui.editor.action;

/**
 * Shared single instance, always in SELECT mode.
 */
public final class SelectBottomBar extends BottomBarBase {
    public static final SelectBottomBar INSTANCE = new SelectBottomBar();

    private SelectBottomBar() {
        super(BarMode.SELECT, null);
    }
}
