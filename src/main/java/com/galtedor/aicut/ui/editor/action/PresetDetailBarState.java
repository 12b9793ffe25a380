/*
 * Single shared preset bar state fixed to DETAIL mode, reached only through INSTANCE.
 */
package com.galtedor.aicut.ui.editor.action;

public final class PresetDetailBarState extends PresetBarState {
    public static final PresetDetailBarState INSTANCE = new PresetDetailBarState();

    private PresetDetailBarState() {
        super(BarMode.DETAIL, null);
    }
}
