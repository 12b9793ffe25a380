/*
 * The two modes a bar state can take: selecting, or showing detail.
 */
package com.galtedor.aicut.ui.editor.action;

public enum BarMode {
    SELECT,
    DETAIL;

    private BarMode() {
    }
}
