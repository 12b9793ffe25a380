package com.galtedor.aicut.extensions;

import h.e.b.Intrinsics;

/**
 * Completion listener for a Void task; it is a stateless singleton, so share instance.
 */
final class TaskCompleteHandler<TResult> implements d.a.a.b.f.c_2<Void> {
    public static final TaskCompleteHandler instance = new TaskCompleteHandler();

    TaskCompleteHandler() {
    }

    @Override
    public final void a(d.a.a.b.f.g_2<Void> task) {
        Intrinsics.b(task, "task");
        // Acts only when task.e() holds, and skips a null remote config.
        if (task.e()) {
            com.google.firebase.e.a_2 remoteConfig = RemoteConfigManager.getRemoteConfig(RemoteConfigManager.INSTANCE);
            if (remoteConfig != null) {
                remoteConfig.a();
            }
        }
    }
}
