/*
 * Base type for presets: stores a name, name resource and three segments. createSegments turns the
 * preset into an EditorUiMemento scaled by its strength. FilterSegments reads the segments back
 * through the overridable getters, so subclass overrides decide what gets scaled.
 */
package com.galtedor.aicut.ui.editor.filter;

import com.galtedor.aicut.ui.editor.EditorUiMemento;
import com.galtedor.aicut.ui.editor.action.FilterSegment;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class PresetItem {
    private final String uniqueName;
    private final int nameResId;
    private final FilterSegment wholeSegment;
    private final FilterSegment salientSegment;
    private final FilterSegment backgroundSegment;

    private PresetItem(String uniqueName, int nameResId, FilterSegment wholeSegment, FilterSegment salientSegment, FilterSegment backgroundSegment) {
        this.uniqueName = uniqueName;
        this.nameResId = nameResId;
        this.wholeSegment = wholeSegment;
        this.salientSegment = salientSegment;
        this.backgroundSegment = backgroundSegment;
    }

    public  FilterSegment getBackgroundSegment() {
        return backgroundSegment;
    }

    public  int getNameResId() {
        return nameResId;
    }

    public  FilterSegment getSalientSegment() {
        return salientSegment;
    }

    public  String getUniqueName() {
        return uniqueName;
    }

    public  FilterSegment getWholeSegment() {
        return wholeSegment;
    }

    /**
     * Only two subclasses are handled. OriginalFilter, matched by equality, always uses 1.0, and a
     * NamedPresetItem with strength 65 gives 0.65.
     */
    public final EditorUiMemento createSegments() {
        float strength;
        if(Intrinsics.areEqual(this, OriginalFilter.INSTANCE)) {
            strength = 1.0F;
        } else {
            // Any other subclass throws NoWhenBranchMatchedException instead of building a
            // memento.
            if(!(this instanceof NamedPresetItem)) {
                throw new NoWhenBranchMatchedException();
            }

            strength = (float)((NamedPresetItem) this).getStrength() / (float)100;
        }

        return new FilterSegments(this, strength);
    }

    // Constructor used by the subclasses; the marker is always null.
    public PresetItem(String uniqueName, int nameResId, FilterSegment wholeSegment, FilterSegment salientSegment, FilterSegment backgroundSegment, DefaultConstructorMarker marker) {
        this(uniqueName, nameResId, wholeSegment, salientSegment, backgroundSegment);
    }
}
