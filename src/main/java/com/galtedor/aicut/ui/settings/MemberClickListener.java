/*
 * Adapts a row's Kotlin click action to a View click listener; it invokes the action on each click
 * and ignores the result.
 */
package com.galtedor.aicut.ui.settings;

import android.view.View;

import kotlin.jvm.functions.Function0;

final class MemberClickListener implements View.OnClickListener {
    final Function0 action;

    @Override
    public final void onClick(View view) {
        this.action.invoke();
    }

    MemberClickListener(Function0 action) {
        this.action = action;
    }
}
