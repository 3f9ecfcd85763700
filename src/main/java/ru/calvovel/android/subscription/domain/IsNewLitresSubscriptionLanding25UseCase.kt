/*
 * Decides whether the new landing is used: a remote-config boolean must be on and the app
 * configuration must not be the listen variant.
 */
package ru.calvovel.android.subscription.domain

import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.remoteconfig.RemoteConfig

class IsNewLitresSubscriptionLanding25UseCase(
    private val remoteConfig: RemoteConfig,
    private val appConfigurationProvider: AppConfigurationProvider
) {

    operator fun invoke(): Boolean {
        return remoteConfig.getBoolean("feature_android_acqn2977") &&
                !appConfigurationProvider.appConfiguration.isListen
    }

}
