/*
 * Single shared preset named Original. Each of its three segments pairs NoFilter with the default
 * adjustment values. PresetItem.createSegments gives it strength 1.0, and IntentProcessor sets it
 * after manual filter or mask changes.
 */
package com.galtedor.aicut.ui.editor.filter;

import com.galtedor.aicut.R;
import com.galtedor.aicut.ui.editor.action.AdjustTarget;
import com.galtedor.aicut.ui.editor.action.FilterSegment;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class OriginalFilter extends PresetItem {
    public static final OriginalFilter INSTANCE = new OriginalFilter();

    private OriginalFilter() {
        super("Original", R.string.original, new FilterSegment(NoFilter.INSTANCE, AdjustTarget.companion.defaultValues()), new FilterSegment(NoFilter.INSTANCE, AdjustTarget.companion.defaultValues()), new FilterSegment(NoFilter.INSTANCE, AdjustTarget.companion.defaultValues()), (DefaultConstructorMarker)null);
    }
}
