/*
 * Decides whether the offline-mode stub should be shown. An active proxy always forces it;
 * otherwise it needs a remote flag to be on, an app configuration that is not listen, and no
 * connection.
 */
package ru.calvovel.android.shared.offlinemode.domain

import ru.calvovel.android.commons.di.network.NetworkChecker
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.proxy.domain.GetProxyStateFlowUseCase
import ru.calvovel.android.proxy.domain.ProxyStateDomain
import ru.calvovel.android.remoteconfig.RemoteConfig

class ShouldShowOfflineModeScenario(
    private val remoteConfig: RemoteConfig,
    private val appConfigurationProvider: AppConfigurationProvider,
    private val getProxyStateFlowUseCase: GetProxyStateFlowUseCase
) {
    operator fun invoke(networkChecker: NetworkChecker?): Boolean {
        // A null checker counts as no connection, as does hasConnection returning false.
        val hasNoConnection = networkChecker?.hasConnection() != true

        // Because || short-circuits, when the proxy is active the remote flag and the app
        // configuration are not read.
        val shouldShowOfflineModeStub =
            getProxyStateFlowUseCase().value is ProxyStateDomain.ProxyIsActive ||
                    (remoteConfig.getBoolean("feature_android_rx2527") &&
                            appConfigurationProvider.appConfiguration.isListen().not() &&
                            hasNoConnection)

        return shouldShowOfflineModeStub
    }
}
