/*
 * Click listener for one photo row: it keeps that row's URI and passes it to the adapter's
 * item-click function on each tap.
 */
package com.galtedor.aicut.ui.main;

import android.net.Uri;
import android.view.View;

import kotlin.jvm.functions.Function1;

final class PhotoClickListener implements View.OnClickListener {

    final Function1 action;
    final Uri uri;

    @Override
    public final void onClick(View v) {
        this.action.invoke(this.uri);
    }

    PhotoClickListener(Function1 action, Uri uri) {
        this.action = action;
        this.uri = uri;
    }
}
