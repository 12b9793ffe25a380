/*
 * Names the app screens reported with each analytics event; toScreenValue, the same as
 * getLowerCaseName, gives the string AnalyticsTracker.logEvent stores under the SCREEN_NAME key.
 */
package com.galtedor.aicut.extensions;

public enum ScreenName implements NamedItem {
    MAIN,
    SETTING,
    LIBRARY,
    CAMERA,
    BUG_EDITOR,
    PRESET_SINGLE,
    FILTER_SINGLE,
    EDIT_SINGLE,
    BRUSH_SINGLE,
    PRESET_OBJECT,
    FILTER_OBJECT,
    EDIT_OBJECT,
    PRESET_BACKGROUND,
    FILTER_BACKGROUND,
    EDIT_BACKGROUND,
    HASHTAG;

    @Override
    public String getName() {
        return this.name();
    }

    @Override
    public String getLowerCaseName() {
        return NamedItem.DefaultImpls.getLowerCaseName(this);
    }

    public String toScreenValue() {
        return NamedItem.DefaultImpls.getLowerCaseName(this);
    }
}
