/*
 * Holds a filter and a map from adjustment target to float value, exposes both under several
 * getter names, and derives scaled or partly replaced copies. withStrength blends every value
 * toward its target's default and, for a lookup filter, scales its integer strength. The static
 * copy keeps a field from the source segment when the matching bit of the mask is set. Equality
 * and hash use both fields.
 */
package com.galtedor.aicut.ui.editor.action;

import com.galtedor.aicut.ui.editor.filter.Filter;
import com.galtedor.aicut.ui.editor.filter.LookupFilterItem;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

/**
 * One segment's edit: its filter and its adjustment values (masks). Immutable; copy builds a new
 * one.
 */
public final class FilterSegment {
    private final Filter filter;
    /**
     * Stored as given: the constructor and copy keep the caller's map, while withStrength builds a
     * fresh LinkedHashMap.
     */
    private final Map<AdjustTarget, Float> masks;

    public FilterSegment(Filter filter, Map<AdjustTarget, Float> masks) {
        Intrinsics.checkParameterIsNotNull(filter, "filter");
        Intrinsics.checkParameterIsNotNull(masks, "masks");
        this.filter = filter;
        this.masks = masks;
    }

    public final Filter getFilter() {
        return this.filter;
    }

    /**
     * getSegment, getFilterItem and getSelectedFilterItem return the same filter field as
     * getFilter.
     */
    public final Filter getSegment() {
        return this.filter;
    }

    public final Filter getFilterItem() {
        return this.filter;
    }

    public final Filter getSelectedFilterItem() {
        return this.filter;
    }

    public final Map<AdjustTarget, Float> getMasks() {
        return this.masks;
    }

    /**
     * getValues, getAdjust and getAdjustments are further names for getMasks and return the same
     * map.
     */
    public final Map<AdjustTarget, Float> getValues() {
        return this.masks;
    }

    public final Map<AdjustTarget, Float> getAdjust() {
        return this.masks;
    }

    public final Map<AdjustTarget, Float> getAdjustments() {
        return this.masks;
    }

    /**
     * The segment at a fraction of its effect: 0 gives no filter strength and every value at its
     * target's default, 1 gives this segment unchanged.
     */
    public final FilterSegment withStrength(float strength) {
        Filter newFilter = this.filter;
        // Only a LookupFilterItem has a strength to scale; any other filter is kept as it is. The
        // scaled strength is rounded to an int, so 80 at 0.5 gives 40, and 75 at 0.5 gives 37.5,
        // which rounds to 38.
        if (newFilter instanceof LookupFilterItem) {
            newFilter = LookupFilterItem.copy((LookupFilterItem)newFilter, 0, null, false, MathKt.roundToInt(((LookupFilterItem)newFilter).getStrength() * strength), null, 23, null);
        }
        // A LinkedHashMap keeps the scaled values in the source map's iteration order.
        Map<AdjustTarget, Float> newMasks = new LinkedHashMap<>();
        Iterator<Map.Entry<AdjustTarget, Float>> entries = this.masks.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry<AdjustTarget, Float> entry = entries.next();
            float defaultValue = entry.getKey().getDefaultValue();
            // Linear blend from the default: with default 0, value 40 and strength 0.25 the result
            // is 0 + (40 - 0) * 0.25 = 10. With default 1, value 3 and strength 0.5 it is 1 + 2 *
            // 0.5 = 2. A strength above 1 pushes values beyond the stored ones.
            newMasks.put(entry.getKey(), defaultValue + (entry.getValue().floatValue() - defaultValue) * strength);
        }
        return new FilterSegment(newFilter, newMasks);
    }

    public final FilterSegment copy(Filter filter, Map<AdjustTarget, Float> masks) {
        return new FilterSegment(filter, masks);
    }

    // Bit 1 of mask keeps this segment's filter, bit 2 keeps its masks.
    public static FilterSegment copy(FilterSegment segment, Filter filter, Map masks, int mask, Object o) {
        // With mask 3 both fields come from segment, so the passed filter and masks are ignored.
        // With mask 0 both passed values are used. The last argument is never read.
        if ((mask & 1) != 0) {
            filter = segment.filter;
        }
        if ((mask & 2) != 0) {
            masks = segment.masks;
        }
        // Always builds a new object through the instance copy, even when both parts are kept.
        return segment.copy(filter, masks);
    }

    public static /* synthetic */ FilterSegment copy$default(FilterSegment segment, Filter filter, Map masks, int mask, Object o) {
        return copy(segment, filter, masks, mask, o);
    }

    @Override
    public String toString() {
        return "FilterSegment(filter=" + this.filter + ", masks=" + this.masks + ")";
    }

    @Override
    public int hashCode() {
        // Filter hash times 31 plus the map hash; for example, 4 and 9 give 133.
        return this.filter.hashCode() * 31 + this.masks.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FilterSegment) {
                FilterSegment that = (FilterSegment)other;
                // Equal only when both the filters and the whole value maps are equal.
                return Intrinsics.areEqual(this.filter, that.filter) && Intrinsics.areEqual(this.masks, that.masks);
            }
            return false;
        }
        return true;
    }
}
