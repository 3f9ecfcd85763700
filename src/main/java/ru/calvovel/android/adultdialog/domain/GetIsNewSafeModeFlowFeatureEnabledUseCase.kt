/*
 * Reports whether a feature is enabled by reading one remote config boolean flag.
 */
package ru.calvovel.android.adultdialog.domain

import ru.calvovel.android.remoteconfig.RemoteConfig

class GetIsNewSafeModeFlowFeatureEnabledUseCase(
    private val remoteConfig: RemoteConfig,
) {
    operator fun invoke(): Boolean {
        return remoteConfig.getBoolean("feature_android_nav1787")
    }
}
