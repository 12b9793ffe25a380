/*
 * Lists the tracked analytics events; each constant carries a token that toAdjustEvent wraps in a
 * new AdjustEvent, while its tracking name comes from the NamedItem default naming applied to the
 * constant. AnalyticsTracker.logEvent sends the tracking name as the Firebase event name and uses
 * the Adjust event for a second report.
 */
package com.galtedor.aicut.extensions;

import com.adjust.sdk.AdjustEvent;

/**
 *
 * The analytics events, each with its Adjust event token (empty when not tracked by Adjust).
 *
 */
public enum AnalyticsEvent implements NamedItem {
    MAIN_CLICK_SETTINGS(""),
    MAIN_CLICK_CAMERA(""),
    MAIN_CLICK_LIBRARY(""),
    MAIN_SELECT_PHOTO("tok001"),
    PERMISSION_DENIED_STORAGE(""),
    PERMISSION_ALL_GRANTED(""),
    LIBRARY_CLICK_BACK(""),
    LIBRARY_CHANGE_FOLDER(""),
    LIBRARY_SELECT_PHOTO("tok002"),
    PREVIEW_CLICK_EDIT("tok003"),
    CLICK_BRUSH(""),
    CLICK_CLOSE(""),
    CLICK_COMP(""),
    CLICK_EYE(""),
    CLICK_PRESET_TAB(""),
    CLICK_FILTER_TAB(""),
    CLICK_EDIT_TAB(""),
    CLICK_PREVIEW("tok004"),
    CLICK_UNDO(""),
    CLICK_REDO(""),
    LABEL_CLICK_BACKGROUND("tok005"),
    LABEL_CLICK_OBJECT("tok006"),
    BRUSH_CLICK_BRUSH(""),
    BRUSH_CLICK_ERASER(""),
    BRUSH_EDIT_CONFIRM("tok007"),
    BRUSH_EDIT_CANCEL(""),
    PRESET_SELECT_PRESET("tok008"),
    PRESET_CLICK_STRENGTH(""),
    PRESET_STRENGTH_CONFIRM(""),
    PRESET_STRENGTH_CANCEL(""),
    FILTER_OPEN_FAVORITE(""),
    FILTER_SELECT_FILTER("tok009"),
    FILTER_CLICK_STRENGTH(""),
    FILTER_SELECT_FAVORITE("tok010"),
    FILTER_DESELECT_FAVORITE(""),
    FILTER_STRENGTH_CONFIRM(""),
    FILTER_STRENGTH_CANCEL(""),
    FILTER_STRENGTH_SELECT_FAVORITE("tok011"),
    FILTER_STRENGTH_DESELECT_FAV(""),
    EDIT_CLICK_CONTRAST("tok012"),
    EDIT_CLICK_BRIGHTNESS("tok013"),
    EDIT_CLICK_SATURATION("tok014"),
    EDIT_CLICK_BLUR("tok015"),
    EDIT_CONTRAST_CONFIRM(""),
    EDIT_BRIGHTNESS_CONFIRM(""),
    EDIT_SATURATION_CONFIRM(""),
    EDIT_BLUR_CONFIRM(""),
    EDIT_CONTRAST_CANCEL(""),
    EDIT_BRIGHTNESS_CANCEL(""),
    EDIT_SATURATION_CANCEL(""),
    EDIT_BLUR_CANCEL(""),
    TAG_CLICK_SELECTALL(""),
    TAG_CLICK_POST("tok016"),
    TAG_CLICK_MAIN(""),
    TAG_CLICK_SHARE(""),
    TAG_CLICK_BACK(""),
    TAG_SELECT_HASHTAG(""),
    TAG_DESELECT_HASHTAG(""),
    SETTING_ENABLE_LIBRARY(""),
    SETTING_CLICK_FEEDBACK("");

    /**
     * Fixed per constant at declaration and passed unchanged into every AdjustEvent built from it.
     */
    private final String adjustToken;

    AnalyticsEvent(String adjustToken) {
        this.adjustToken = adjustToken;
    }

    /**
     * Builds a new AdjustEvent on every call, so changing one never affects later calls; the
     * caller decides whether to send it by checking isValid.
     */
    public final AdjustEvent toAdjustEvent() {
        return new AdjustEvent(adjustToken);
    }

    @Override
    public String getName() {
        // Returns the declared constant name, so renaming a constant changes what getName reports.
        return this.name();
    }

    @Override
    public String getLowerCaseName() {
        return NamedItem.DefaultImpls.getLowerCaseName(this);
    }

    /**
     * Gives the same string as getLowerCaseName; AnalyticsTracker writes it to the log and sends
     * it as the event name.
     */
    public String toTrackingName() {
        return NamedItem.DefaultImpls.getLowerCaseName(this);
    }
}
