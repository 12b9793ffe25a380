/*
 * Names the Firebase event parameter keys; AnalyticsTracker sends each under the string from
 * toParamKey, and SCREEN_NAME carries the screen of every logged event.
 */
package com.galtedor.aicut.extensions;

public enum ParamKey implements NamedItem {
    SCREEN_NAME,

    PRESET_TYPE,
    FILTER_TYPE,

    INPUT_TYPE,
    TOGGLE_RESULT,
    OBJECT_LABEL,

    HASHTAG;

    @Override
    public String getName() {
        return this.name();
    }

    @Override
    public String getLowerCaseName() {
        return NamedItem.DefaultImpls.getLowerCaseName(this);
    }

    public String toParamKey() {
        return NamedItem.DefaultImpls.getLowerCaseName(this);
    }
}
