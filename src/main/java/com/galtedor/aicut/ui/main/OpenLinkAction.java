/*
 * No-argument callback that opens the store URL from RemoteConfigManager's force-update setting
 * with an ACTION_VIEW intent started from the given activity.
 */
package com.galtedor.aicut.ui.main;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.galtedor.aicut.extensions.RemoteConfigManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class OpenLinkAction extends Lambda<Unit> implements Function0<Unit> {

    final FragmentActivity activity;

    OpenLinkAction(FragmentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        openUrl();
        return Unit.INSTANCE;
    }

    public void openUrl() {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(RemoteConfigManager.INSTANCE.getForceUpdateStoreUrl()));

        // If no installed app can handle the URL, startActivity throws ActivityNotFoundException,
        // which is not caught here.
        activity.startActivity(intent);
    }
}
