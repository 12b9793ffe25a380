/*
 * Single shared filter with id -1 and the name No Filter.
 */
package com.galtedor.aicut.ui.editor.filter;

public final class NoFilter extends Filter {
    public static final NoFilter INSTANCE = new NoFilter();

    private NoFilter() {
        super(-1, "No Filter", false, null);
    }
}
