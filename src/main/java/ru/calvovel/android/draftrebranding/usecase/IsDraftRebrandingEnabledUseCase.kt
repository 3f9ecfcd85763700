/*
 * Reads one boolean remote-config flag on every invocation, so updated config values apply without
 * recreating the use case.
 */
package ru.calvovel.android.draftrebranding.usecase

import ru.calvovel.android.remoteconfig.RemoteConfig

class IsDraftRebrandingEnabledUseCase(private val remoteConfig: RemoteConfig) {

    operator fun invoke(): Boolean = remoteConfig.getBoolean(REMOTE_CONFIG_KEY)

    private companion object {
        const val REMOTE_CONFIG_KEY = "feature_android_rx4352"
    }
}
