/*
 * Returns a remote config boolean feature flag, read again on every invocation without caching.
 */
package ru.calvovel.android.subscription.domain

import ru.calvovel.android.remoteconfig.RemoteConfig

class IsSberPrimePlusIntegrationEnabledUseCase(
    private val remoteConfig: RemoteConfig
) {
    operator fun invoke(): Boolean =
        remoteConfig.getBoolean("feature_android_sub696")
}
