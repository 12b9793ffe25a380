/*
 * Base holder for settings rows; SettingsAdapter calls bind on every bind, including reuse, so
 * implementations must overwrite all state left by the previous item.
 */
package com.galtedor.aicut.ui.settings;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

abstract class SettingViewHolder extends RecyclerView.ViewHolder {
    public SettingViewHolder(View view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
    }

    public abstract void bind(SettingItem settingItem);
}
