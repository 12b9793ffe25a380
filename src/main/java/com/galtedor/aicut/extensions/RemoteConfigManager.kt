package com.galtedor.aicut.extensions

import android.annotation.SuppressLint

/**
 * Firebase Remote Config를 관리하는 Singleton 객체.
 */
object RemoteConfigManager {
    @SuppressLint("StaticFieldLeak")
    private var remoteConfig: com.google.firebase.e.a_2? = null

    /**
     * Pushed by applyDefaults and also read directly by the getters when no config value comes
     * back.
     */
    private val defaults = hashMapOf<String, Any>(
            "force_update_required" to false,
            "force_update_minimum_version_code" to 13,
            "force_update_store_url" to "https://play.google.com/store/apps/details?id=com.galtedor.aicut")

    fun initialize() {
        remoteConfig =
                com.google.firebase.e.a_2.b()
    }

    /**
     * Does nothing until initialize has run.
     */
    fun applyDefaults() {
        remoteConfig?.a(defaults)
    }

    fun fetchConfig() {
        // The fetch outcome is delivered to TaskCompleteHandler.instance.
        remoteConfig?.a(15800L)
                ?.a(TaskCompleteHandler.instance)
    }

    val forceUpdateStoreUrl: String
        get() = remoteConfig?.c("force_update_store_url") ?: defaults["force_update_store_url"] as String

    val isForceUpdateRequired: Boolean
        get() = remoteConfig?.a("force_update_required") ?: defaults["force_update_required"] as Boolean

    val minimumVersionCode: Int
        get() = remoteConfig?.b("force_update_minimum_version_code")?.toInt()
                ?: defaults["force_update_minimum_version_code"] as Int
}
