/*
 * Builds the five built-in presets in order: Portrait, ColorPop, Fantasy, Natural and BacklitFix.
 * Each NamedPresetItem takes a key name, an icon drawable, a string resource for its shown name,
 * the value 100 and three FilterSegments. Each segment pairs a filter with a map of AdjustTarget
 * values. Every preset's first segment is NoFilter with default values. The other two segments
 * take lookup filters from FilterRegistry by name, so building the presets also forces the lazy
 * filter list to be built.
 */
package com.galtedor.aicut.ui.editor.filter;

import com.galtedor.aicut.R;
import com.galtedor.aicut.ui.editor.action.AdjustTarget;
import com.galtedor.aicut.ui.editor.action.FilterSegment;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class InitialPresetsProvider extends Lambda<List<? extends NamedPresetItem>> implements Function0<List<? extends NamedPresetItem>> {
    /**
     * Stateless; PresetRegistry uses this instance as its lazy initializer, so the list is built
     * on the first getAllInitialPresets call.
     */
    public static final InitialPresetsProvider INSTANCE = new InitialPresetsProvider();

    /**
     * Arity 0 matches Function0, because invoke takes no arguments.
     */
    InitialPresetsProvider() {
        super(0);
    }

    /**
     * Every call creates new arrays, maps and items. If a name is missing from FilterRegistry,
     * findByName throws a NullPointerException and no preset list is returned.
     */
    @Override
    public final List<NamedPresetItem> invoke() {
        // Adjustments for Portrait's third segment (LS3): start from the defaults for saturation
        // and contrast, then MapsKt.plus adds brightness 0.1 and blur 1.0. plus returns a new map,
        // and a pair whose key is already present replaces the old value, so these fixed values
        // win over any default for the same target.
        AdjustTarget[] adjustTargets = {
                AdjustTarget.SATURATION,
                AdjustTarget.CONTRAST};
        // Adjustments for Natural's second segment (FD1): defaults for contrast, blur and
        // brightness, then saturation set to 1.2 through MapsKt.plus.
        AdjustTarget[] adjustTargets2 = {
                AdjustTarget.CONTRAST,
                AdjustTarget.BLUR,
                AdjustTarget.BRIGHTNESS};
        // Adjustments for Fantasy's third segment (FD5): the same three targets as adjustTargets2
        // in a different order, again followed by saturation 1.2.
        AdjustTarget[] adjustTargets3 = {
                AdjustTarget.BLUR,
                AdjustTarget.BRIGHTNESS,
                AdjustTarget.CONTRAST};
        // Adjustments for BacklitFix's second segment (FD3): defaults for blur and contrast, then
        // brightness 0.1 and saturation 0.8, added in that order, with any existing key replaced.
        AdjustTarget[] adjustTargets4 = {
                AdjustTarget.BLUR,
                AdjustTarget.CONTRAST};

        // Each lookup filter goes through LookupFilterItem.copy with a per-preset number passed
        // after false; the registry entries pass 80 in that spot. Portrait uses PT3 and LS3 at 60.
        // ColorPop uses PT1 at 65 and MN1 at 80. Fantasy uses LS4 at 25 and FD5 at 90. Natural
        // uses FD1 and PT5 at 80, and BacklitFix uses FD3 and FD4 at 80. Segments not built from
        // the arrays above use AdjustTarget defaults, and ColorPop is the only preset whose
        // segments all keep defaults.
        return kotlin.collections.CollectionsKt.listOf(
                new NamedPresetItem[]{
                        new NamedPresetItem(
                                "Portrait",
                                R.drawable.preset_icon_5,
                                R.string.portrait_presetname,
                                100,
                                new FilterSegment(NoFilter.INSTANCE, AdjustTarget.companion.defaultValues()),
                                new FilterSegment(
                                        LookupFilterItem.copy(FilterRegistry.INSTANCE.findByName("PT3"), 0, null, false, 60, null, 23, null),
                                        AdjustTarget.companion.defaultValues()
                                ),
                                new FilterSegment(
                                        LookupFilterItem.copy(FilterRegistry.INSTANCE.findByName("LS3"), 0, null, false, 60, null, 23, null),
                                        MapsKt.plus(
                                                MapsKt.plus(
                                                        AdjustTarget.companion.defaultValuesOf(
                                                                adjustTargets),
                                                        new Pair<AdjustTarget, Float>(AdjustTarget.BRIGHTNESS, Float.valueOf(0.1f))),
                                                new Pair<>(AdjustTarget.BLUR, Float.valueOf(1.0f))
                                        )
                                )
                        ),
                        new NamedPresetItem(
                                "ColorPop",
                                R.drawable.preset_icon_4,
                                R.string.colorpop_presetname,
                                100,
                                new FilterSegment(
                                        NoFilter.INSTANCE, AdjustTarget.companion.defaultValues()
                                ),
                                new FilterSegment(
                                        LookupFilterItem.copy(FilterRegistry.INSTANCE.findByName("PT1"), 0, null, false, 65, null, 23, null),
                                        AdjustTarget.companion.defaultValues()
                                ),
                                new FilterSegment(
                                        LookupFilterItem.copy(FilterRegistry.INSTANCE.findByName("MN1"), 0, null, false, 80, null, 23, null),
                                        AdjustTarget.companion.defaultValues()
                                )
                        ),
                        new NamedPresetItem(
                                "Fantasy",
                                R.drawable.preset_icon_2,
                                R.string.fantasy_presetname,
                                100,
                                new FilterSegment(NoFilter.INSTANCE, AdjustTarget.companion.defaultValues()),
                                new FilterSegment(LookupFilterItem.copy(FilterRegistry.INSTANCE.findByName("LS4"), 0, null, false, 25, null, 23, null),
                                        AdjustTarget.companion.defaultValues()
                                ),
                                new FilterSegment(
                                        LookupFilterItem.copy(FilterRegistry.INSTANCE.findByName("FD5"), 0, null, false, 90, null, 23, null),
                                        MapsKt.plus(
                                                AdjustTarget.companion.defaultValuesOf(
                                                        adjustTargets3
                                                ),
                                                new Pair<AdjustTarget, Float>(AdjustTarget.SATURATION, Float.valueOf(1.2f))
                                        )
                                )
                        ),
                        new NamedPresetItem(
                                "Natural",
                                R.drawable.preset_icon_3,
                                R.string.natural_presetname,
                                100,
                                new FilterSegment(NoFilter.INSTANCE,
                                        AdjustTarget.companion.defaultValues()),
                                new FilterSegment(
                                        LookupFilterItem.copy(FilterRegistry.INSTANCE.findByName("FD1"), 0, null, false, 80, null, 23, null),
                                        MapsKt.plus(
                                                AdjustTarget.companion.defaultValuesOf(
                                                        adjustTargets2),
                                                new Pair<AdjustTarget, Float>(AdjustTarget.SATURATION, Float.valueOf(1.2f))
                                        )
                                ),
                                new FilterSegment(
                                        LookupFilterItem.copy(FilterRegistry.INSTANCE.findByName("PT5"), 0, null, false, 80, null, 23, null),
                                        AdjustTarget.companion.defaultValues()
                                )
                        ),
                        new NamedPresetItem(
                                "BacklitFix",
                                R.drawable.preset_icon_1,
                                R.string.backlitfix_presetname,
                                100,
                                new FilterSegment(NoFilter.INSTANCE,
                                        AdjustTarget.companion.defaultValues()),
                                new FilterSegment(
                                        LookupFilterItem.copy(FilterRegistry.INSTANCE.findByName("FD3"), 0, null, false, 80, null, 23, null),
                                        MapsKt.plus(
                                                MapsKt.plus(
                                                        AdjustTarget.companion.defaultValuesOf(
                                                                adjustTargets4),
                                                        new Pair<AdjustTarget, Float>(AdjustTarget.BRIGHTNESS, Float.valueOf(0.1f))
                                                ),
                                                new Pair<AdjustTarget, Float>(AdjustTarget.SATURATION, Float.valueOf(0.8f))
                                        )
                                ),
                                new FilterSegment(
                                        LookupFilterItem.copy(FilterRegistry.INSTANCE.findByName("FD4"), 0, null, false, 80, null, 23, null),
                                        AdjustTarget.companion.defaultValues())
                        )
                }
        );
    }

}
