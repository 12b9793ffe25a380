/*
 * Abstract snapshot of editor filter settings. Subclasses supply the whole, salient and background
 * segments and a preset. The final get...Segment methods return the same values as the abstract
 * getters they call.
 */
package com.galtedor.aicut.ui.editor;

import com.galtedor.aicut.ui.editor.filter.PresetItem;
import com.galtedor.aicut.ui.editor.action.FilterSegment;

public abstract class EditorUiMemento {
    @Override
    public String toString() {
        // Lists whole, salient and background only; the preset is left out.
        return "EditorUIMemento, whole : " + getWhole() + ", salient : " + getSalient() + ", background : " + getBackground();
    }

    public abstract FilterSegment getWhole();
    public abstract FilterSegment getBackground();
    public abstract FilterSegment getSalient();
    public abstract PresetItem getPreset();

    public final FilterSegment getWholeSegment() {
        return getWhole();
    }

    public final FilterSegment getSalientSegment() {
        return getSalient();
    }

    public final FilterSegment getBackgroundSegment() {
        return getBackground();
    }
}
