/*
 * A settings list row that shows only a category heading, named by a string resource id; its fixed
 * type of -10 is what SettingsAdapter maps to the heading layout and CategoryViewHolder.
 */
package com.galtedor.aicut.ui.settings;

public final class CategoryNameItem implements SettingItem {
    private final int textId;
    private final int type = -10;

    public final int getTextId() {
        return this.textId;
    }

    @Override
    public int getType() {
        return this.type;
    }

    public CategoryNameItem(int textId) {
        this.textId = textId;
    }

    /**
     * Equality and the hash depend on textId alone, because type is the same constant for every
     * instance.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof CategoryNameItem) && this.textId == ((CategoryNameItem) obj).textId;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.textId;
    }

    @Override
    public String toString() {
        return "CategoryNameItem(textId=" + this.textId + ")";
    }
}
