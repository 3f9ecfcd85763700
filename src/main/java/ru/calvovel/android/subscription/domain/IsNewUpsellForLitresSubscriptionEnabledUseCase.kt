/*
 * Returns the remote config boolean for the feature_android_epic3424 flag, read on every call.
 */
package ru.calvovel.android.subscription.domain

import ru.calvovel.android.remoteconfig.RemoteConfig

class IsNewUpsellForLitresSubscriptionEnabledUseCase(private val remoteConfig: RemoteConfig) {

    operator fun invoke(): Boolean =
        remoteConfig.getBoolean("feature_android_epic3424")
}
