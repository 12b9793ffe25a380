/*
 * Names the Firebase user properties; toPropertyValue gives the property name that
 * AnalyticsTracker.setUserProperty logs and sends.
 */
package com.galtedor.aicut.extensions;

public enum UserProperty implements NamedItem {
    FIRST_VERSION,
    MAIN_PHOTOS;

    public String toPropertyValue() {
        return NamedItem.DefaultImpls.getLowerCaseName(this);
    }

    @Override
    public String getName() {
        return this.name();
    }

    @Override
    public String getLowerCaseName() {
        return NamedItem.DefaultImpls.getLowerCaseName(this);
    }
}
