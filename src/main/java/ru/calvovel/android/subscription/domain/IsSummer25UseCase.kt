/*
 * Returns the remote config boolean for the feature_android_acqn1794 key on each invocation.
 */
package ru.calvovel.android.subscription.domain

import ru.calvovel.android.remoteconfig.RemoteConfig

class IsSummer25UseCase(
    private val remoteConfig: RemoteConfig,
) {

    operator fun invoke(): Boolean {
        return remoteConfig.getBoolean("feature_android_acqn1794")
    }
}
