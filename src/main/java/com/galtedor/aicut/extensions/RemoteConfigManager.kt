/*
 * Holds a Firebase Remote Config instance and reads force-update settings from it, falling back to
 * the local defaults map. initialize must run first; until then applyDefaults and fetchConfig do
 * nothing and every getter returns the defaults value. fetchConfig hands its completion to
 * TaskCompleteHandler.instance.
 */
package com.galtedor.aicut.extensions

import android.annotation.SuppressLint

/**
 * Firebase Remote Config를 관리하는 Singleton 객체.
 */
object RemoteConfigManager {
    @SuppressLint("StaticFieldLeak")
    var remoteConfig: com.google.firebase.remoteconfig.FirebaseRemoteConfig? = null
        private set

    private val defaults = hashMapOf<String, Any>(
            "force_update_required" to false,
            "force_update_minimum_version_code" to 13,
            "force_update_store_url" to "https://play.google.com/store/apps/details?id=com.galtedor.aicut")

    fun initialize() {
        remoteConfig =
                com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance()
    }

    fun applyDefaults() {
        remoteConfig?.setDefaults(defaults)
    }

    fun fetchConfig() {
        // The argument is the cache expiration in seconds; cached values younger than that are
        // reused rather than fetched again.
        remoteConfig?.fetch(15800L)
                ?.addOnCompleteListener(TaskCompleteHandler.instance)
    }

    val forceUpdateStoreUrl: String
        get() = remoteConfig?.getString("force_update_store_url") ?: defaults["force_update_store_url"] as String

    val isForceUpdateRequired: Boolean
        get() = remoteConfig?.getBoolean("force_update_required") ?: defaults["force_update_required"] as Boolean

    val minimumVersionCode: Int
        get() = remoteConfig?.getLong("force_update_minimum_version_code")?.toInt()
                ?: defaults["force_update_minimum_version_code"] as Int
}
