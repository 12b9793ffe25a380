/*
 * Immutable editor view state: object label, displayed preset, filter group and filter list, which
 * of three segments (whole, salient, background) is selected and a FilterSegment for each, an
 * optional segmentation Bitmap, overlay and toggle flags, undo and redo counts, and the current
 * and previous bottom bars. A change means building a new instance, typically through the static
 * copy, whose mask keeps chosen fields from an existing state. Defaults come from the mask
 * constructor, which the no-argument constructor calls with every bit set. The selected segment is
 * not stored; getSelectedSegment looks it up from selectedSegmentType on every call.
 */
package com.galtedor.aicut.ui.editor.action;

import android.graphics.Bitmap;
import com.galtedor.aicut.filter.FilterGroupItem;
import com.galtedor.aicut.ui.editor.filter.Filter;
import com.galtedor.aicut.ui.editor.filter.NoFilter;
import com.galtedor.aicut.ui.editor.filter.OriginalFilter;
import com.galtedor.aicut.ui.editor.filter.PresetItem;
import com.galtedor.aicut.ui.editor.filter.PresetRegistry;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ImageEditViewState extends ViewState {

    /**
     * Maps a SegmentType to the stored FilterSegment of that kind; for example, BACKGROUND returns
     * backgroundSegment. A null type throws through Intrinsics before the switch is reached.
     */
    public final FilterSegment segmentFor(SegmentType segmentType) {
        Intrinsics.checkParameterIsNotNull(segmentType, "segmentType");
        switch(segmentType) {
            case SALIENT:
                return this.salientSegment;
            case BACKGROUND:
                return this.backgroundSegment;
            case WHOLE:
                return this.wholeSegment;
            // Reached for any SegmentType constant other than the three handled above, signalling
            // the unmatched branch instead of returning null.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    // The names the view side reads these fields under.
    public final SegmentType getSegmentType() { return this.selectedSegmentType; }
    /**
     * These view-facing getters return the same fields as the bean-style getters further down;
     * getFilterItems and getFilters both return filterList, and isOverlayVisible matches
     * isAllOverlayShown.
     */
    public final boolean isOverlayVisible() { return this.allOverlayShown; }
    public final List<Filter> getFilterItems() { return this.filterList; }
    public final List<Filter> getFilters() { return this.filterList; }
    public final FilterGroupItem getFilterGroup() { return this.filterGroupItem; }
    public final PresetItem getSelectedPreset() { return this.displayPresetItem; }
    public final BarState getBottomBarState() { return this.bottomBar; }
    /**
     * Same result as segmentFor, under the name the view side reads.
     */
    public final FilterSegment segmentState(SegmentType segmentType) { return segmentFor(segmentType); }

    public final boolean isAllOverlayShown() {
        return this.allOverlayShown;
    }

    public final FilterSegment getBackgroundSegment() {
        return this.backgroundSegment;
    }

    public final BarState getBottomBar() {
        return this.bottomBar;
    }

    /**
     * Non-null, checked at construction; it is the first field in equals, hashCode and the mask
     * order (bit 1).
     */
    private final String objectLabel;

    public final PresetItem getDisplayPresetItem() {
        return this.displayPresetItem;
    }

    /**
     * Defaults to OriginalFilter.INSTANCE, used here as a PresetItem.
     */
    private final PresetItem displayPresetItem;

    public final FilterGroupItem getFilterGroupItem() {
        return this.filterGroupItem;
    }

    /**
     * Defaults to the group returned by FilterGroupItem.getDefaultGroup().
     */
    private final FilterGroupItem filterGroupItem;

    public final List<Filter> getFilterList() {
        return this.filterList;
    }

    /**
     * Stored as the very list passed in, with no copy; defaults to an empty list.
     */
    private final List<Filter> filterList;

    public final String getObjectLabel() {
        return this.objectLabel;
    }

    public final BarState getPrevBottomBar() {
        return this.prevBottomBar;
    }

    public final int getRedoCount() {
        return this.redoCount;
    }

    public final FilterSegment getSalientSegment() {
        return this.salientSegment;
    }

    public final Bitmap getSegmentBitmap() {
        return this.segmentBitmap;
    }

    /**
     * Computed on each call from selectedSegmentType, so it always agrees with the stored type;
     * with SALIENT selected, for example, it returns salientSegment.
     */
    public final FilterSegment getSelectedSegment() {
        return segmentFor(this.selectedSegmentType);
    }

    public final SegmentType getSelectedSegmentType() {
        return this.selectedSegmentType;
    }

    /**
     * Decides which of the three FilterSegment fields getSelectedSegment returns; defaults to
     * WHOLE (mask bit 16).
     */
    private final SegmentType selectedSegmentType;

    public final int getUndoCount() {
        return this.undoCount;
    }

    public final FilterSegment getWholeSegment() {
        return this.wholeSegment;
    }

    /**
     * The only reference field the constructor does not null-check: it is null by default and when
     * absent, and hashCode and equals handle that null.
     */
    private final Bitmap segmentBitmap;

    /**
     * rankShown and noFilterToggle have no getter in this class, yet they still count in equals,
     * hashCode, toString and both copy methods; both default to false.
     */
    private final boolean rankShown;
    /**
     * Defaults to true, unlike the other two flags.
     */
    private final boolean allOverlayShown;
    private final boolean noFilterToggle;
    /**
     * undoCount and redoCount default to 0; no range check is made, so any int, negative included,
     * is stored as given.
     */
    private final int undoCount;
    private final int redoCount;
    /**
     * prevBottomBar and bottomBar each default to a new PresetSelectBarState built from
     * PresetRegistry's initial presets; two such defaults compare equal when their preset lists
     * are equal.
     */
    private final BarState prevBottomBar;
    private final BarState bottomBar;

    /**
     * Each of the three segments defaults to a new FilterSegment holding NoFilter and
     * AdjustTarget's default values, so by default they are distinct but equal-by-content objects
     * only if FilterSegment defines equality that way.
     */
    private final FilterSegment wholeSegment;

    private final FilterSegment salientSegment;

    private final FilterSegment backgroundSegment;

    /**
     * Primary constructor: every reference argument except segmentBitmap throws on null through
     * Intrinsics before any field is assigned; ready is passed up as false.
     */
    public ImageEditViewState(String objectLabel, PresetItem displayPresetItem, FilterGroupItem filterGroupItem, List<? extends Filter> filterList, SegmentType selectedSegmentType, Bitmap segmentBitmap, boolean rankShown, boolean allOverlayShown, boolean noFilterToggle, int undoCount, int redoCount, BarState prevBottomBar, BarState bottomBar, FilterSegment wholeSegment, FilterSegment salientSegment, FilterSegment backgroundSegment) {
        super(false, null);
        Intrinsics.checkParameterIsNotNull(objectLabel, "objectLabel");
        Intrinsics.checkParameterIsNotNull(displayPresetItem, "displayPresetItem");
        Intrinsics.checkParameterIsNotNull(filterGroupItem, "filterGroupItem");
        Intrinsics.checkParameterIsNotNull(filterList, "filterList");
        Intrinsics.checkParameterIsNotNull(selectedSegmentType, "selectedSegmentType");
        Intrinsics.checkParameterIsNotNull(prevBottomBar, "prevBottomBar");
        Intrinsics.checkParameterIsNotNull(bottomBar, "bottomBar");
        Intrinsics.checkParameterIsNotNull(wholeSegment, "wholeSegment");
        Intrinsics.checkParameterIsNotNull(salientSegment, "salientSegment");
        Intrinsics.checkParameterIsNotNull(backgroundSegment, "backgroundSegment");
        this.objectLabel = objectLabel;
        this.displayPresetItem = displayPresetItem;
        this.filterGroupItem = filterGroupItem;
        // Unchecked cast that only narrows the wildcard type; no copy is made, so any later change
        // the caller makes to that list shows through this state.
        this.filterList = (List<Filter>) filterList;
        this.selectedSegmentType = selectedSegmentType;
        this.segmentBitmap = segmentBitmap;
        this.rankShown = rankShown;
        this.allOverlayShown = allOverlayShown;
        this.noFilterToggle = noFilterToggle;
        this.undoCount = undoCount;
        this.redoCount = redoCount;
        this.prevBottomBar = prevBottomBar;
        this.bottomBar = bottomBar;
        this.wholeSegment = wholeSegment;
        this.salientSegment = salientSegment;
        this.backgroundSegment = backgroundSegment;
    }

    /**
     * Mask 65535 sets all 16 low bits, so every null, false and zero passed here is replaced by
     * its default before the primary constructor's null checks run, and they pass.
     */
    public ImageEditViewState() {
        this((String) null, (PresetItem) null, (FilterGroupItem) null, (List) null, (SegmentType) null, (Bitmap) null, false, false, false, 0, 0, (BarState) null, (BarState) null, (FilterSegment) null, (FilterSegment) null, (FilterSegment) null, 65535, (DefaultConstructorMarker) null);
    }

    @Override
    public String toString() {
        return "ImageEditViewState(objectLabel=" + objectLabel + ", displayPresetItem=" + displayPresetItem + ", filterGroupItem=" + filterGroupItem + ", filterList=" + filterList + ", selectedSegmentType=" + selectedSegmentType + ", segmentBitmap=" + segmentBitmap + ", rankShown=" + rankShown + ", allOverlayShown=" + allOverlayShown + ", noFilterToggle=" + noFilterToggle + ", undoCount=" + undoCount + ", redoCount=" + redoCount + ", prevBottomBar=" + prevBottomBar + ", bottomBar=" + bottomBar + ", wholeSegment=" + wholeSegment + ", salientSegment=" + salientSegment + ", backgroundSegment=" + backgroundSegment + ")";
    }

    /**
     * Null-aware 31-fold over all 16 fields in declaration order: a null reference adds 0, a true
     * flag adds 1, a count adds its value, and arithmetic wraps on overflow. For example, with
     * every earlier part 0, undoCount 2 contributes 2 before the next multiply by 31. It uses the
     * same fields as equals, so equal states hash alike.
     */
    @Override
    public int hashCode() {
        int result = (objectLabel != null) ? objectLabel.hashCode() : 0;
        result *= 31;
        result += (displayPresetItem != null) ? displayPresetItem.hashCode() : 0;
        result *= 31;
        result += (filterGroupItem != null) ? filterGroupItem.hashCode() : 0;
        result *= 31;
        result += (filterList != null) ? filterList.hashCode() : 0;
        result *= 31;
        result += (selectedSegmentType != null) ? selectedSegmentType.hashCode() : 0;
        result *= 31;
        result += (segmentBitmap != null) ? segmentBitmap.hashCode() : 0;
        result *= 31;
        result += (rankShown) ? 1 : 0;
        result *= 31;
        result += (allOverlayShown) ? 1 : 0;
        result *= 31;
        result += (noFilterToggle) ? 1 : 0;
        result *= 31;
        result += undoCount;
        result *= 31;
        result += redoCount;
        result *= 31;
        result += (prevBottomBar != null) ? prevBottomBar.hashCode() : 0;
        result *= 31;
        result = result + ((bottomBar != null) ? bottomBar.hashCode() : 0);
        result *= 31;
        result += (wholeSegment != null) ? wholeSegment.hashCode() : 0;
        result *= 31;
        result += (salientSegment != null) ? salientSegment.hashCode() : 0;
        result *= 31;
        // The last field is added without a further multiply, ending the fold.
        return result + ((backgroundSegment != null) ? backgroundSegment.hashCode() : 0);
    }

    // Default-arguments constructor: every bit set in mask replaces that parameter with its default value.
    public ImageEditViewState(String objectLabel, PresetItem displayPresetItem, FilterGroupItem filterGroupItem, List filterList, SegmentType selectedSegmentType, Bitmap segmentBitmap, boolean rankShown, boolean allOverlayShown, boolean noFilterToggle, int undoCount, int redoCount, BarState prevBottomBar, BarState bottomBar, FilterSegment wholeSegment, FilterSegment salientSegment, FilterSegment backgroundSegment, int mask, DefaultConstructorMarker marker) {
        // Bits follow parameter order, from 1 for objectLabel up to 32768 for backgroundSegment.
        // For example, mask 16 | 512 = 528 replaces only selectedSegmentType with WHOLE and
        // undoCount with 0; every other argument is passed through. A reference left unmasked as
        // null, other than segmentBitmap, still fails the primary constructor's check.
        this((mask & 1) != 0 ? "" : objectLabel,
                (mask & 2) != 0 ? (PresetItem) OriginalFilter.INSTANCE : displayPresetItem,
                (mask & 4) != 0 ? FilterGroupItem.getDefaultGroup() : filterGroupItem,
                (mask & 8) != 0 ? CollectionsKt.emptyList() : filterList,
                (mask & 16) != 0 ? SegmentType.WHOLE : selectedSegmentType,
                (mask & 32) != 0 ? null : segmentBitmap,
                (mask & 64) != 0 ? false : rankShown,
                (mask & 128) != 0 ? true : allOverlayShown,
                (mask & 256) != 0 ? false : noFilterToggle,
                (mask & 512) != 0 ? 0 : undoCount,
                (mask & 1024) != 0 ? 0 : redoCount,
                (mask & 2048) != 0 ? (BarState) new PresetSelectBarState(PresetRegistry.INSTANCE.getAllInitialPresets()) : prevBottomBar,
                (mask & 4096) != 0 ? (BarState) new PresetSelectBarState(PresetRegistry.INSTANCE.getAllInitialPresets()) : bottomBar,
                (mask & 8192) != 0 ? new FilterSegment((Filter) NoFilter.INSTANCE, AdjustTarget.companion.defaultValues()) : wholeSegment,
                (mask & 16384) != 0 ? new FilterSegment((Filter) NoFilter.INSTANCE, AdjustTarget.companion.defaultValues()) : salientSegment,
                (mask & 32768) != 0 ? new FilterSegment((Filter) NoFilter.INSTANCE, AdjustTarget.companion.defaultValues()) : backgroundSegment);
    }

    /**
     * Builds the new state from the arguments alone, with the same null checks as the primary
     * constructor; nothing is read from this instance.
     */
    public final ImageEditViewState copy(String objectLabel, PresetItem displayPresetItem, FilterGroupItem filterGroupItem, List<? extends Filter> filterList, SegmentType selectedSegmentType, Bitmap segmentBitmap, boolean rankShown, boolean allOverlayShown, boolean noFilterToggle, int undoCount, int redoCount, BarState prevBottomBar, BarState bottomBar, FilterSegment wholeSegment, FilterSegment salientSegment, FilterSegment backgroundSegment) {
        Intrinsics.checkParameterIsNotNull(objectLabel, "objectLabel");
        Intrinsics.checkParameterIsNotNull(displayPresetItem, "displayPresetItem");
        Intrinsics.checkParameterIsNotNull(filterGroupItem, "filterGroupItem");
        Intrinsics.checkParameterIsNotNull(filterList, "filterList");
        Intrinsics.checkParameterIsNotNull(selectedSegmentType, "selectedSegmentType");
        Intrinsics.checkParameterIsNotNull(prevBottomBar, "prevBottomBar");
        Intrinsics.checkParameterIsNotNull(bottomBar, "bottomBar");
        Intrinsics.checkParameterIsNotNull(wholeSegment, "wholeSegment");
        Intrinsics.checkParameterIsNotNull(salientSegment, "salientSegment");
        Intrinsics.checkParameterIsNotNull(backgroundSegment, "backgroundSegment");
        return new ImageEditViewState(objectLabel, displayPresetItem, filterGroupItem, (List<? extends Filter>)filterList, selectedSegmentType, segmentBitmap, rankShown, allOverlayShown, noFilterToggle, undoCount, redoCount, prevBottomBar, bottomBar, wholeSegment, salientSegment, backgroundSegment);
    }

    // Copies with defaults: every bit set in mask keeps the value of imageEditViewState for that parameter.
    public static ImageEditViewState copy(ImageEditViewState imageEditViewState, String objectLabel, PresetItem displayPresetItem, FilterGroupItem filterGroupItem, List filterList, SegmentType selectedSegmentType, Bitmap segmentBitmap, boolean rankShown, boolean allOverlayShown, boolean noFilterToggle, int undoCount, int redoCount, BarState prevBottomBar, BarState bottomBar, FilterSegment wholeSegment, FilterSegment salientSegment, FilterSegment backgroundSegment, int mask, Object o) {
        // For example, 65535 with bit 512 cleared, that is 65023, keeps every field of
        // imageEditViewState except undoCount, which comes from the argument. The trailing Object
        // parameter is never read. Any unmasked reference other than segmentBitmap must be
        // non-null, because the instance copy called at the end checks it.
        String newObjectLabel;
        PresetItem newDisplayPresetItem;
        FilterGroupItem newFilterGroupItem;
        List newFilterList;
        SegmentType newSelectedSegmentType;
        Bitmap newSegmentBitmap;
        boolean newRankShown;
        boolean newAllOverlayShown;
        boolean newNoFilterToggle;
        int newUndoCount;
        int newRedoCount;
        BarState newPrevBottomBar;
        BarState newBottomBar;
        FilterSegment newWholeSegment;
        FilterSegment newSalientSegment;
        FilterSegment newBackgroundSegment;
        if ((mask & 1) != 0) {
            newObjectLabel = imageEditViewState.objectLabel;
        } else {
            newObjectLabel = objectLabel;
        }

        if ((mask & 2) != 0) {
            newDisplayPresetItem = imageEditViewState.displayPresetItem;
        } else {
            newDisplayPresetItem = displayPresetItem;
        }

        if ((mask & 4) != 0) {
            newFilterGroupItem = imageEditViewState.filterGroupItem;
        } else {
            newFilterGroupItem = filterGroupItem;
        }

        if ((mask & 8) != 0) {
            newFilterList = imageEditViewState.filterList;
        } else {
            newFilterList = filterList;
        }

        if ((mask & 16) != 0) {
            newSelectedSegmentType = imageEditViewState.selectedSegmentType;
        } else {
            newSelectedSegmentType = selectedSegmentType;
        }

        if ((mask & 32) != 0) {
            newSegmentBitmap = imageEditViewState.segmentBitmap;
        } else {
            newSegmentBitmap = segmentBitmap;
        }

        if ((mask & 64) != 0) {
            newRankShown = imageEditViewState.rankShown;
        } else {
            newRankShown = rankShown;
        }

        if ((mask & 128) != 0) {
            newAllOverlayShown = imageEditViewState.allOverlayShown;
        } else {
            newAllOverlayShown = allOverlayShown;
        }

        if ((mask & 256) != 0) {
            newNoFilterToggle = imageEditViewState.noFilterToggle;
        } else {
            newNoFilterToggle = noFilterToggle;
        }

        if ((mask & 512) != 0) {
            newUndoCount = imageEditViewState.undoCount;
        } else {
            newUndoCount = undoCount;
        }

        if ((mask & 1024) != 0) {
            newRedoCount = imageEditViewState.redoCount;
        } else {
            newRedoCount = redoCount;
        }

        if ((mask & 2048) != 0) {
            newPrevBottomBar = imageEditViewState.prevBottomBar;
        } else {
            newPrevBottomBar = prevBottomBar;
        }

        if ((mask & 4096) != 0) {
            newBottomBar = imageEditViewState.bottomBar;
        } else {
            newBottomBar = bottomBar;
        }

        if ((mask & 8192) != 0) {
            newWholeSegment = imageEditViewState.wholeSegment;
        } else {
            newWholeSegment = wholeSegment;
        }

        if ((mask & 16384) != 0) {
            newSalientSegment = imageEditViewState.salientSegment;
        } else {
            newSalientSegment = salientSegment;
        }

        if ((mask & 32768) != 0) {
            newBackgroundSegment = imageEditViewState.backgroundSegment;
        } else {
            newBackgroundSegment = backgroundSegment;
        }

        // Delegates to the instance copy, which repeats the null checks and constructs the result;
        // the source state itself is left unchanged.
        return imageEditViewState.copy(newObjectLabel, newDisplayPresetItem, newFilterGroupItem, newFilterList, newSelectedSegmentType, newSegmentBitmap, newRankShown, newAllOverlayShown, newNoFilterToggle, newUndoCount, newRedoCount, newPrevBottomBar, newBottomBar, newWholeSegment, newSalientSegment, newBackgroundSegment);
    }

    /**
     * Equal when it is the same reference, or another ImageEditViewState whose 16 fields all
     * match; references go through null-safe Intrinsics.areEqual, flags and counts through ==. The
     * checks run in declaration order, and the first mismatch falls through to false.
     */
    @Override
    public boolean equals(Object other) {
        if(this != other) {
            if(other instanceof ImageEditViewState) {
                ImageEditViewState that = (ImageEditViewState)other;
                if(Intrinsics.areEqual(this.objectLabel, that.objectLabel)) {
                    if(Intrinsics.areEqual(this.displayPresetItem, that.displayPresetItem)) {
                        if(Intrinsics.areEqual(this.filterGroupItem, that.filterGroupItem)) {
                            if(Intrinsics.areEqual(this.filterList, that.filterList)) {
                                if(Intrinsics.areEqual(this.selectedSegmentType, that.selectedSegmentType)) {
                                    // The Bitmap is compared through its own equals via areEqual,
                                    // so two null bitmaps match.
                                    if(Intrinsics.areEqual(this.segmentBitmap, that.segmentBitmap)) {
                                        if(this.rankShown == that.rankShown) {
                                            if(this.allOverlayShown == that.allOverlayShown) {
                                                if(this.noFilterToggle == that.noFilterToggle) {
                                                    if(this.undoCount == that.undoCount) {
                                                        if(this.redoCount == that.redoCount) {
                                                            if(Intrinsics.areEqual(this.prevBottomBar, that.prevBottomBar)) {
                                                                if(Intrinsics.areEqual(this.bottomBar, that.bottomBar)) {
                                                                    if(Intrinsics.areEqual(this.wholeSegment, that.wholeSegment)) {
                                                                        if(Intrinsics.areEqual(this.salientSegment, that.salientSegment)) {
                                                                            if(Intrinsics.areEqual(this.backgroundSegment, that.backgroundSegment)) {
                                                                                return true;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Reached for an object of another type or on any field mismatch.
            return false;
        }
        // Same reference, so no field needs checking.
        return true;
    }
}
