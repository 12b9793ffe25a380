/*
 * Completion callback for a Google Play services Task. On success it activates the Firebase Remote
 * Config held by RemoteConfigManager, which applies the most recently fetched values. The class
 * holds no state, so one shared instance is exposed.
 */
package com.galtedor.aicut.extensions;

import kotlin.jvm.internal.Intrinsics;

final class TaskCompleteHandler<TResult> implements com.google.android.gms.tasks.OnCompleteListener<Void> {
    public static final TaskCompleteHandler instance = new TaskCompleteHandler();

    TaskCompleteHandler() {
    }

    @Override
    public final void onComplete(com.google.android.gms.tasks.Task<Void> task) {
        Intrinsics.checkParameterIsNotNull(task, "task");
        // Acts only when task.isSuccessful() holds, and skips a null remote config.
        if (task.isSuccessful()) {
            com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig = RemoteConfigManager.INSTANCE.getRemoteConfig();
            if (remoteConfig != null) {
                remoteConfig.activate();
            }
        }
    }
}
