package com.galtedor.aicut.ui.editor.action;

/**
 * Shared instance fixed to DETAIL mode. The private constructor allows no other instance.
 */
public final class DetailBottomBarState extends BottomBarState {
    public static final DetailBottomBarState INSTANCE = new DetailBottomBarState();

    private DetailBottomBarState() {
        super(BarMode.DETAIL, null);
    }
}
