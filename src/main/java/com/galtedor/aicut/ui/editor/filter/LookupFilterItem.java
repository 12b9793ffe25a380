/*
 * Describes one lookup-table color filter as an immutable value: id, name, favorite flag, integer
 * strength and lookup file name. Equality, hashing and the string form all cover those five
 * fields. toColorLookup turns the item into a ColorLookup for rendering, and the copy methods
 * build a changed instance without touching this one.
 */
package com.galtedor.aicut.ui.editor.filter;

import com.galtedor.aicut.customtypes.Filter.ColorLookup;

import kotlin.jvm.internal.Intrinsics;

public final class LookupFilterItem extends Filter {
    private final int keyIndex;
    private final String uniqueName;
    private final boolean favorite;
    private final int strength;
    private final String lookupFileName;

    public LookupFilterItem(int keyIndex, String uniqueName, boolean favorite, int strength, String lookupFileName) {
        // The parent also receives the id, name and flag, but the overrides below return this
        // class's own copies.
        super(keyIndex, uniqueName, favorite, null);
        this.keyIndex = keyIndex;
        this.uniqueName = uniqueName;
        this.favorite = favorite;
        this.strength = strength;
        this.lookupFileName = lookupFileName;
    }

    /**
     * Returns the favorite flag given to the constructor.
     */
    @Override
    public boolean isEnabled() {
        return favorite;
    }

    @Override
    public int getId() {
        return keyIndex;
    }

    @Override
    public String getName() {
        return uniqueName;
    }

    /**
     * Kept as the integer passed in; no scaling happens here.
     */
    public final int getStrength() {
        return strength;
    }

    /**
     * The name comes from getName, so the ColorLookup always carries the same name the item
     * reports.
     */
    public ColorLookup toColorLookup() {
        return new ColorLookup(getName(), lookupFileName);
    }

    // Every argument whose bit is set in mask is taken from item instead.
    public static LookupFilterItem copy(LookupFilterItem item, int keyIndex, String uniqueName, boolean favorite, int strength, String lookupFileName, int mask, Object marker) {
        // Example: mask 6 sets bits 2 and 4, so the item's name and favorite flag replace the
        // caller's, while keyIndex, strength and lookupFileName stay as passed; marker is not
        // read.
        if((mask & 1) != 0) {
            keyIndex = item.getId();
        }

        if((mask & 2) != 0) {
            uniqueName = item.getName();
        }

        if((mask & 4) != 0) {
            favorite = item.isEnabled();
        }

        if((mask & 8) != 0) {
            strength = item.strength;
        }

        if((mask & 16) != 0) {
            lookupFileName = item.lookupFileName;
        }

        // Goes through the instance copy, so the null checks on both strings still run.
        return item.copy(keyIndex, uniqueName, favorite, strength, lookupFileName);
    }

    /**
     * Forwards every argument unchanged to the static copy.
     */
    public static /* synthetic */ LookupFilterItem copy$default(LookupFilterItem item, int keyIndex, String uniqueName, boolean favorite, int strength, String lookupFileName, int mask, Object marker) {
        return copy(item, keyIndex, uniqueName, favorite, strength, lookupFileName, mask, marker);
    }

    public final LookupFilterItem copy(int keyIndex, String uniqueName, boolean favorite, int strength, String lookupFileName) {
        // A null name or file name throws here before any instance is built.
        Intrinsics.checkParameterIsNotNull(uniqueName, "uniqueName");
        Intrinsics.checkParameterIsNotNull(lookupFileName, "lookupFileName");
        return new LookupFilterItem(keyIndex, uniqueName, favorite, strength, lookupFileName);
    }

    @Override
    public boolean equals(Object o) {
        if(this != o) {
            if(o instanceof LookupFilterItem) {
                LookupFilterItem other = (LookupFilterItem)o;
                // All five fields must match; both string comparisons treat two nulls as equal.
                if(this.getId() == other.getId() && Intrinsics.areEqual(this.getName(), other.getName()) && this.isEnabled() == other.isEnabled() && this.strength == other.strength && Intrinsics.areEqual(this.lookupFileName, other.lookupFileName)) {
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
        int result = this.getId();
        String name = this.getName();
        int lookupHash = 0;
        // Hashes the fields in equals order with multiplier 31, so equal items hash equally; the
        // flag adds 1 or 0 and a null string adds 0. Example: id 2, null name, favorite true,
        // strength 50, null file gives ((2*31)*31+1)=1923, then (1923*31+50)*31=1849553.
        int nameHash = (result * 31 + (name != null ? name.hashCode() : 0)) * 31;
        int favorite = this.isEnabled() ? 1 : 0;
        result = nameHash + (favorite != 0 ? 1 : favorite);
        result = (result * 31 + this.strength) * 31;
        String lookupName = this.lookupFileName;
        if(lookupName != null) {
            lookupHash = lookupName.hashCode();
        }

        return result + lookupHash;
    }

    @Override
    public String toString() {
        // Lists every field by its constructor name.
        return "LookupFilterItem(keyIndex=" + this.getId() + ", uniqueName=" + this.getName() + ", favorite=" + this.isEnabled() + ", strength=" + this.strength + ", lookupFileName=" + this.lookupFileName + ")";
    }
}
