/*
 * Lists the four adjustments, each with a FloatRange, a neutral default, two drawable ids and a
 * string resource id. The companion builds maps from targets to their defaults, which can serve as
 * a no-change starting set of adjustment values.
 */
package com.galtedor.aicut.ui.editor.action;

import com.galtedor.aicut.R;
import com.galtedor.aicut.customtypes.FloatRange;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * An adjustment of a segment: its value range, its default (the value that changes nothing), its
 * icons (dark for WHOLE, light for the other segments) and its label.
 */
public enum AdjustTarget {
    CONTRAST(new FloatRange(0.5f, 1.5f), 1.0f, R.drawable.edit_contrast_b, R.drawable.edit_contrast_w, R.string.edit_contrast),
    /**
     * The default 0.0 sits in the middle of -0.5..0.5, as 1.0 does for CONTRAST and SATURATION.
     */
    BRIGHTNESS(new FloatRange(-0.5f, 0.5f), 0.0f, R.drawable.edit_brightness_b, R.drawable.edit_brightness_w, R.string.edit_brightness),
    SATURATION(new FloatRange(0.0f, 2.0f), 1.0f, R.drawable.edit_saturation_b, R.drawable.edit_saturation_w, R.string.edit_saturation),
    /**
     * Unlike the others, the default 0.0 is the lower end of the range.
     */
    BLUR(new FloatRange(0.0f, 1.0f), 0.0f, R.drawable.edit_blur_b, R.drawable.edit_blur_w, R.string.edit_blur);

    public static final Companion companion = new Companion((DefaultConstructorMarker)null);
    private final FloatRange range;
    private final float defaultValue;
    private final int icon;
    private final int wholeIcon;
    private final int labelRes;

    public final FloatRange getRange() {
        return this.range;
    }

    public final float getDefaultValue() {
        return this.defaultValue;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final int getWholeIcon() {
        return this.wholeIcon;
    }

    /**
     * Returns labelRes, a string resource id, not text.
     */
    public final int getLabel() {
        return this.labelRes;
    }

    private AdjustTarget(FloatRange range, float defaultValue, int icon, int wholeIcon, int labelRes) {
        this.range = range;
        this.defaultValue = defaultValue;
        this.icon = icon;
        this.wholeIcon = wholeIcon;
        this.labelRes = labelRes;
    }

    /**
     * Default value maps: defaultValues() makes a new map of all four targets on each call.
     */
    public static final class Companion {
        /**
         * Each target is put with its own default, so a repeated target just overwrites the same
         * entry and an empty argument list gives an empty map.
         */
        public final Map<AdjustTarget, Float> defaultValuesOf(AdjustTarget... targets) {
            Intrinsics.checkParameterIsNotNull(targets, "targets");
            // LinkedHashMap keeps insertion order, so defaultValues() iterates CONTRAST,
            // BRIGHTNESS, SATURATION, BLUR, and each call returns a new map that the caller can
            // change freely.
            Map<AdjustTarget, Float> values = new LinkedHashMap<>();
            for (AdjustTarget target : targets) {
                values.put(target, target.defaultValue);
            }
            return values;
        }

        public final Map<AdjustTarget, Float> defaultValues() {
            return defaultValuesOf(AdjustTarget.values());
        }

        private Companion() {
        }

        /**
         * Constructor that takes the marker; the static field above calls it with null.
         */
        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
