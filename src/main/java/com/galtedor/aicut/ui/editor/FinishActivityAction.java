/*
 * Zero-argument function that finishes the captured activity when invoked and returns Unit. It
 * keeps the activity reference for as long as the function itself is held.
 */
package com.galtedor.aicut.ui.editor;

import android.app.Activity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FinishActivityAction extends Lambda implements Function0 {
    final /* synthetic */ Activity activity;

    @Override
    public Object invoke() {
        finishActivity();
        return Unit.INSTANCE;
    }

    public final void finishActivity() {
        this.activity.finish();
    }

    FinishActivityAction(Activity activity) {
        super(0);
        this.activity = activity;
    }
}
