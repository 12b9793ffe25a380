/*
 * Binds a SettingsEntry to a setting row: a title, an optional description, and one of three value
 * widgets (text, checkable switch or button), chosen by the entry's ValueType. The child views are
 * looked up once in the constructor and exposed through static getters, so MemberTouchListener can
 * toggle their pressed state. Because RecyclerView reuses holders, bind first hides every value
 * widget and reapplies the enabled state and colours, so nothing from a previously bound entry
 * carries over. A non-null click action makes the row clickable and attaches the touch and click
 * listeners.
 */
package com.galtedor.aicut.ui.settings;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtedor.aicut.R;
import com.galtedor.aicut.customviews.CheckableImageView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

final class MemberViewHolder extends SettingViewHolder {
    private final ImageView buttonView;
    private final Context context;
    private final TextView descView;
    private final CheckableImageView switchView;
    private final TextView textView;
    private final TextView titleView;
    private final View view;

    public MemberViewHolder(View view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.view = view;
        this.context = view.getContext();
        this.titleView = (TextView) view.findViewById(R.id.setting_member_title);
        this.descView = (TextView) view.findViewById(R.id.setting_member_desc);
        this.buttonView = (ImageView) view.findViewById(R.id.setting_button);
        this.switchView = (CheckableImageView) view.findViewById(R.id.setting_switch);
        this.textView = (TextView) view.findViewById(R.id.setting_text);
    }

    /**
     * These static accessors let MemberTouchListener reach the private child views.
     */
    public static final ImageView getButton(MemberViewHolder holder) {
        return holder.buttonView;
    }

    public static final Context getContext(MemberViewHolder holder) {
        return holder.context;
    }

    public static final TextView getDescView(MemberViewHolder holder) {
        return holder.descView;
    }

    public static final TextView getTitleView(MemberViewHolder holder) {
        return holder.titleView;
    }

    public static final TextView getTextView(MemberViewHolder holder) {
        return holder.textView;
    }

    @Override
    public void bind(SettingItem settingItem) {
        Intrinsics.checkParameterIsNotNull(settingItem, "item");
        // The adapter creates this holder for view type -20; the cast assumes every item of that
        // type is a SettingsEntry.
        SettingsEntry settingsEntry = (SettingsEntry) settingItem;
        TextView textView2 = this.titleView;
        Intrinsics.checkExpressionValueIsNotNull(textView2, "memberTitle");
        textView2.setText(this.context.getText(settingsEntry.getTitleRes()));
        // A null description id hides the description with GONE; otherwise the text is set and the
        // view made VISIBLE again, which matters when a reused holder had it hidden.
        Integer descRes = settingsEntry.getDescRes();
        if (descRes != null) {
            TextView textView3 = this.descView;
            Intrinsics.checkExpressionValueIsNotNull(textView3, "memberDesc");
            textView3.setText(this.context.getText(descRes.intValue()));
            TextView textView4 = this.descView;
            Intrinsics.checkExpressionValueIsNotNull(textView4, "memberDesc");
            textView4.setVisibility(0);
        } else {
            TextView textView5 = this.descView;
            Intrinsics.checkExpressionValueIsNotNull(textView5, "memberDesc");
            textView5.setVisibility(8);
        }
        ValueType valueType = settingsEntry.getValueType();
        boolean isEnabled = settingsEntry.isEnabled();
        // Enabled entries use gray4 for the title and disabled ones use gray1, the colour the
        // description always has; the value widgets follow the same enabled flag.
        this.titleView.setTextColor(this.context.getColor(isEnabled ? R.color.gray4 : R.color.gray1));
        this.descView.setTextColor(this.context.getColor(R.color.gray1));
        TextView textView6 = this.textView;
        Intrinsics.checkExpressionValueIsNotNull(textView6, "text");
        textView6.setEnabled(isEnabled);
        ImageView imageView = this.buttonView;
        Intrinsics.checkExpressionValueIsNotNull(imageView, "button");
        imageView.setEnabled(isEnabled);
        CheckableImageView checkableImageView = this.switchView;
        Intrinsics.checkExpressionValueIsNotNull(checkableImageView, "switch");
        checkableImageView.setEnabled(isEnabled);
        // All three value widgets are hidden first, so only the one that matches the current
        // ValueType ends up visible; a ValueType outside the three cases leaves all of them
        // hidden.
        ImageView imageView2 = this.buttonView;
        Intrinsics.checkExpressionValueIsNotNull(imageView2, "button");
        imageView2.setVisibility(8);
        CheckableImageView checkableImageView2 = this.switchView;
        Intrinsics.checkExpressionValueIsNotNull(checkableImageView2, "switch");
        checkableImageView2.setVisibility(8);
        TextView textView7 = this.textView;
        Intrinsics.checkExpressionValueIsNotNull(textView7, "text");
        textView7.setVisibility(8);
        if (valueType instanceof ValueType.Text) {
            TextView textView8 = this.textView;
            Intrinsics.checkExpressionValueIsNotNull(textView8, "text");
            textView8.setVisibility(0);
            TextView textView9 = this.textView;
            Intrinsics.checkExpressionValueIsNotNull(textView9, "text");
            textView9.setText((CharSequence) ((ValueType.Text) valueType).getText());
        } else if (valueType instanceof ValueType.Switch) {
            CheckableImageView checkableImageView3 = this.switchView;
            Intrinsics.checkExpressionValueIsNotNull(checkableImageView3, "switch");
            checkableImageView3.setVisibility(0);
            CheckableImageView checkableImageView4 = this.switchView;
            Intrinsics.checkExpressionValueIsNotNull(checkableImageView4, "switch");
            checkableImageView4.setChecked(((ValueType.Switch) valueType).isChecked());
        } else if (valueType instanceof ValueType.Button) {
            ImageView imageView3 = this.buttonView;
            Intrinsics.checkExpressionValueIsNotNull(imageView3, "button");
            imageView3.setVisibility(0);
        }
        Function0 onClick = settingsEntry.getOnClick();
        // Clickable and focusable follow whether the entry has an action; the version row, for
        // example, is built with a null action, so it is neither.
        this.view.setClickable(onClick != null);
        this.view.setFocusable(onClick != null);
        if (onClick != null) {
            this.view.setOnTouchListener(new MemberTouchListener(this));
            this.view.setOnClickListener(new MemberClickListener(onClick));
        }
    }
}
