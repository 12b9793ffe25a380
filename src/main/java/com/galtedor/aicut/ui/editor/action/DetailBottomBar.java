package com.galtedor.aicut.ui.editor.action;

/**
 * Shared single instance, always in DETAIL mode.
 */
public final class DetailBottomBar extends BottomBarBase {
    public static final DetailBottomBar INSTANCE = new DetailBottomBar();

    private DetailBottomBar() {
        super(BarMode.DETAIL, null);
    }
}
