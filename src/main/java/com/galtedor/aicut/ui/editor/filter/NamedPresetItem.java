/*
 * Represents a named preset as an immutable value: name, icon and name resources, an integer
 * strength and three segments. PresetItem.createSegments turns it into scaled editor state. The
 * class stores its own copies of the values it also hands to PresetItem, and overrides each getter
 * to return those copies. Equality, hashing and the string form cover all seven fields. The copy
 * methods build a changed instance and leave this one unchanged.
 */
package com.galtedor.aicut.ui.editor.filter;

import com.galtedor.aicut.ui.editor.action.FilterSegment;

import kotlin.jvm.internal.Intrinsics;

public final class NamedPresetItem extends PresetItem {
    /**
     * These fields mirror values also passed to PresetItem. Every overridden getter reads from
     * here, not from the parent's fields.
     */
    private final String uniqueName2;
    private final int iconResId;
    private final int nameResId2;
    /**
     * A whole-number percent; PresetItem.createSegments divides it by 100, so 80 becomes a scale
     * of 0.8.
     */
    private final int strength;
    private final FilterSegment wholeSegment2;
    private final FilterSegment salientSegment2;
    private final FilterSegment backgroundSegment2;

    public NamedPresetItem(String uniqueName, int iconResId, int nameResId, int strength, FilterSegment wholeSegment, FilterSegment salientSegment, FilterSegment backgroundSegment) {
        // The parent receives the same name, name resource and segments, so its fields and these
        // copies hold equal values.
        super(uniqueName, nameResId, wholeSegment, salientSegment, backgroundSegment, null);
        this.uniqueName2 = uniqueName;
        this.iconResId = iconResId;
        this.nameResId2 = nameResId;
        this.strength = strength;
        this.wholeSegment2 = wholeSegment;
        this.salientSegment2 = salientSegment;
        this.backgroundSegment2 = backgroundSegment;
    }

    @Override
    public FilterSegment getBackgroundSegment() {
        return backgroundSegment2;
    }

    @Override
    public int getNameResId() {
        return nameResId2;
    }

    @Override
    public FilterSegment getSalientSegment() {
        return salientSegment2;
    }

    @Override
    public String getUniqueName() {
        return uniqueName2;
    }

    @Override
    public FilterSegment getWholeSegment() {
        return wholeSegment2;
    }

    /**
     * The icon is stored only in this class; PresetItem has no icon field.
     */
    public final int getIconResId() {
        return iconResId;
    }

    public final int getStrength() {
        return strength;
    }

    // Every argument whose bit is set in mask is taken from item instead.
    public static NamedPresetItem copy(NamedPresetItem item, String uniqueName, int iconResId, int nameResId, int strength, FilterSegment wholeSegment, FilterSegment salientSegment, FilterSegment backgroundSegment, int mask, Object marker) {
        // Example: mask 112 (16 | 32 | 64) takes all three segments from item and keeps the
        // caller's name, icon, name resource and strength; marker is not read.
        if((mask & 1) != 0) {
            uniqueName = item.getUniqueName();
        }

        if((mask & 2) != 0) {
            iconResId = item.iconResId;
        }

        if((mask & 4) != 0) {
            nameResId = item.getNameResId();
        }

        if((mask & 8) != 0) {
            strength = item.strength;
        }

        if((mask & 16) != 0) {
            wholeSegment = item.getWholeSegment();
        }

        if((mask & 32) != 0) {
            salientSegment = item.getSalientSegment();
        }

        if((mask & 64) != 0) {
            backgroundSegment = item.getBackgroundSegment();
        }

        // Goes through the instance copy, so a null name or segment is still rejected.
        return item.copy(uniqueName, iconResId, nameResId, strength, wholeSegment, salientSegment, backgroundSegment);
    }

    public final NamedPresetItem copy(String uniqueName, int iconResId, int nameResId, int strength, FilterSegment wholeSegment, FilterSegment salientSegment, FilterSegment backgroundSegment) {
        // Only the reference arguments are checked; the resource ids and strength are primitives.
        Intrinsics.checkParameterIsNotNull(uniqueName, "uniqueName");
        Intrinsics.checkParameterIsNotNull(wholeSegment, "wholeSegment");
        Intrinsics.checkParameterIsNotNull(salientSegment, "salientSegment");
        Intrinsics.checkParameterIsNotNull(backgroundSegment, "backgroundSegment");
        return new NamedPresetItem(uniqueName, iconResId, nameResId, strength, wholeSegment, salientSegment, backgroundSegment);
    }

    @Override
    public boolean equals(Object o) {
        if(this != o) {
            if(o instanceof NamedPresetItem) {
                NamedPresetItem other = (NamedPresetItem)o;
                // Segments compare through their own equals. A difference in any field, including
                // the icon, which the parent does not hold, makes the items unequal.
                if(Intrinsics.areEqual(this.getUniqueName(), other.getUniqueName()) && this.iconResId == other.iconResId && this.getNameResId() == other.getNameResId() && this.strength == other.strength && Intrinsics.areEqual(this.getWholeSegment(), other.getWholeSegment()) && Intrinsics.areEqual(this.getSalientSegment(), other.getSalientSegment()) && Intrinsics.areEqual(this.getBackgroundSegment(), other.getBackgroundSegment())) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Folds the seven fields in equals order with multiplier 31, and a null reference counts
        // as 0.
        String name = this.getUniqueName();
        int emptyHash = 0;
        int result;
        if(name != null) {
            result = name.hashCode();
        } else {
            result = 0;
        }

        // Example: null name, icon 1, name resource 2 and strength 3 give
        // ((1*31+2)*31+3)*31=31806. With all three segments null, this becomes 985986, then
        // 30565566.
        result = (((result * 31 + this.iconResId) * 31 + this.getNameResId()) * 31 + this.strength) * 31;
        FilterSegment segment = this.getWholeSegment();
        int segmentHash;
        if(segment != null) {
            segmentHash = segment.hashCode();
        } else {
            segmentHash = 0;
        }

        result = (result + segmentHash) * 31;
        segment = this.getSalientSegment();
        if(segment != null) {
            segmentHash = segment.hashCode();
        } else {
            segmentHash = 0;
        }

        result = (result + segmentHash) * 31;
        segment = this.getBackgroundSegment();
        // Resetting to 0 keeps the salient hash from being added a second time when the background
        // segment is null.
        segmentHash = emptyHash;
        if(segment != null) {
            segmentHash = segment.hashCode();
        }

        return result + segmentHash;
    }

    @Override
    public String toString() {
        // Lists all seven fields by their constructor names, with segments in their own string
        // form.
        return "NamedPresetItem(uniqueName=" + this.getUniqueName() + ", iconResId=" + this.iconResId + ", nameResId=" + this.getNameResId() + ", strength=" + this.strength + ", wholeSegment=" + this.getWholeSegment() + ", salientSegment=" + this.getSalientSegment() + ", backgroundSegment=" + this.getBackgroundSegment() + ")";
    }
}
