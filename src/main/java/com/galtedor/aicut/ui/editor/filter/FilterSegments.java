/*
 * Carries the editor state for one preset: the preset itself and its whole, salient and background
 * segments. The segments are scaled once in the constructor, so later reads return the same
 * objects. PresetItem.createSegments is the shown caller.
 */
package com.galtedor.aicut.ui.editor.filter;

import com.galtedor.aicut.ui.editor.EditorUiMemento;
import com.galtedor.aicut.ui.editor.action.FilterSegment;

/**
 * Snapshot built from one preset. Every segment is the preset's own segment after withStrength,
 * and getPreset returns the preset itself.
 */
public final class FilterSegments extends EditorUiMemento {
    final PresetItem sourceFilter;
    final float strength;
    private PresetItem filter;
    private FilterSegment wholeSegment;
    private FilterSegment salientSegment;
    private FilterSegment backgroundSegment;

    /**
     * The strength comes from PresetItem.createSegments: 1.0 for OriginalFilter, otherwise the
     * preset's percent divided by 100, so 75 arrives as 0.75.
     */
    FilterSegments(PresetItem preset, float strength) {

        this.sourceFilter = preset;
        this.strength = strength;

        filter = preset;
        // Each segment is read through the preset's overridable getter, so a subclass override
        // decides what gets scaled.
        wholeSegment = preset.getWholeSegment().withStrength(this.strength);
        salientSegment = preset.getSalientSegment().withStrength(this.strength);
        backgroundSegment = preset.getBackgroundSegment().withStrength(this.strength);

    }

    @Override
    public FilterSegment getBackground() {
        return backgroundSegment;
    }

    @Override
    public PresetItem getPreset() {
        return filter;
    }

    @Override
    public FilterSegment getSalient() {
        return salientSegment;
    }

    @Override
    public FilterSegment getWhole() {
        return wholeSegment;
    }
}
