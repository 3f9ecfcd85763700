/*
 * Decides whether the offline mode should be shown. It returns true only when all three checks
 * pass.
 */
package ru.calvovel.android.user.mybooks.domain.usecase

import androidx.compose.runtime.internal.StabilityInferred
import ru.calvovel.android.commons.di.network.NetworkChecker
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.remoteconfig.RemoteConfig

@StabilityInferred(parameters = 0)
class ShouldShowOfflineModeScenario(
    private val remoteConfig: RemoteConfig,
    private val networkChecker: NetworkChecker,
    private val appConfigurationProvider: AppConfigurationProvider
) {

    /**
     * Because && short-circuits, the remote flag and app configuration are not read while a
     * connection exists.
     */
    operator fun invoke(): Boolean =
        !networkChecker.hasConnection() &&
                remoteConfig.getBoolean("feature_android_rx2527") &&
                !appConfigurationProvider.appConfiguration.isListen
}
