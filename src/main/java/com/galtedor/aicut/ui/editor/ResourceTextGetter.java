/*
 * Turns a string resource id into plain text through the held Context, exposed as a one-argument
 * function that accepts any Number.
 */
package com.galtedor.aicut.ui.editor;

import android.content.Context;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ResourceTextGetter extends Lambda implements Function1 {
    final Context context;

    ResourceTextGetter(Context context) {
        super(1);
        this.context = context;
    }

    @Override
    public Object invoke(Object num) {
        return getText(((Number) num).intValue());
    }

    public final String getText(int i) {
        // toString drops any styling spans the returned CharSequence carries.
        return this.context.getText(i).toString();
    }
}
