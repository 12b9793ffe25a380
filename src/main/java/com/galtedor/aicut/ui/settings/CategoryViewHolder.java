/*
 * Binds a category heading row: the title view is looked up once, when the adapter creates the
 * holder, and each bind sets its text from the heading's string resource id.
 */
package com.galtedor.aicut.ui.settings;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.galtedor.aicut.R;

import kotlin.jvm.internal.Intrinsics;

final class CategoryViewHolder extends SettingViewHolder {
    private final Context context;
    private final TextView titleText;

    public CategoryViewHolder(View view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.context = view.getContext();
        this.titleText = (TextView) view.findViewById(R.id.setting_category_title);
    }

    @Override
    public void bind(SettingItem settingItem) {
        Intrinsics.checkParameterIsNotNull(settingItem, "item");
        // The adapter creates this holder only for view type -10, which CategoryNameItem reports;
        // any other item here would throw ClassCastException.
        CategoryNameItem categoryNameItem = (CategoryNameItem) settingItem;
        TextView textView = this.titleText;
        Intrinsics.checkExpressionValueIsNotNull(textView, "nameText");
        textView.setText(this.context.getText(categoryNameItem.getTextId()));
    }
}
