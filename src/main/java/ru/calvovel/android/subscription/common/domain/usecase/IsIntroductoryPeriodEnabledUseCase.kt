/*
 * Reports whether the introductory period feature is on from remote config.
 */
package ru.calvovel.android.subscription.common.domain.usecase

import ru.calvovel.android.remoteconfig.RemoteConfig

class IsIntroductoryPeriodEnabledUseCase(private val remoteConfig: RemoteConfig) {

    /**
     * Reads the flag again on every call, with no caching here.
     */
    operator fun invoke() = remoteConfig.getBoolean("feature_android_sub1289")

}
