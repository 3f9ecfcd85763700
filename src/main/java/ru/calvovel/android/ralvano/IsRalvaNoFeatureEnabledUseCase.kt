/*
 * Reads the remote-config flag android_attach_phone_enabled on every invocation; this class caches
 * no value.
 */
package ru.calvovel.android.ralvano

import ru.calvovel.android.remoteconfig.RemoteConfig

class IsRalvaNoFeatureEnabledUseCase(private val remoteConfig: RemoteConfig) {

    operator fun invoke(): Boolean = remoteConfig.getBoolean("android_attach_phone_enabled")
}
