/*
 * Subscriptions are available in the global app only when isLitresGlobal is set and the remote
 * flag is on; the flag is read only if isLitresGlobal is true.
 */
package ru.calvovel.android.subscription.litres.domain.usecase

import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.remoteconfig.RemoteConfig

class IsSubscriptionInGlobalAvailableUseCase(
    private val appConfigurationProvider: AppConfigurationProvider,
    private val remoteConfig: RemoteConfig
) {

    operator fun invoke() =
        appConfigurationProvider.appConfiguration.isLitresGlobal &&
            remoteConfig.getBoolean("feature_android_sub1015")
}
