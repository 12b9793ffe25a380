package com.galtedor.aicut.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Asks for the storage (photo library) permission and runs granted or denied, as the reading
 * permission's answer says. Works from any context, an Application too: the system prompt is
 * shown by RequestActivity.
 */
public final class PermissionRequester {
    private static Function0<Unit> pendingGranted;
    private static Function0<Unit> pendingDenied;

    public final void request(Context context, Function0<Unit> granted, Function0<Unit> denied) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        String read = Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES" : "android.permission.READ_EXTERNAL_STORAGE";
        // Below Android 10 the post screen's file calls into DCIM need the write permission too.
        String[] permissions = Build.VERSION.SDK_INT < 29 ? new String[]{read, "android.permission.WRITE_EXTERNAL_STORAGE"} : new String[]{read};
        boolean allGranted = true;
        for (String permission : permissions) {
            allGranted &= ContextCompat.checkSelfPermission(context, permission) == 0;
        }
        if (allGranted) {
            granted.invoke();
            return;
        }
        pendingGranted = granted;
        pendingDenied = denied;
        context.startActivity(new Intent(context, RequestActivity.class).putExtra("permissions", permissions).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * Invisible screen that shows the system prompt and hands its answer to the pending callback.
     */
    public static final class RequestActivity extends Activity implements ActivityCompat.OnRequestPermissionsResultCallback {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState == null) {
                ActivityCompat.requestPermissions(this, getIntent().getStringArrayExtra("permissions"), 1);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            finish();
            Function0<Unit> action = grantResults.length > 0 && grantResults[0] == 0 ? pendingGranted : pendingDenied;
            pendingGranted = null;
            pendingDenied = null;
            if (action != null) {
                action.invoke();
            }
        }
    }
}
