/*
 * Decides whether offline mode should be shown, as a one-off check and as a stream. The check
 * reads the current values of the proxy and connection state flows, a configuration flag and a
 * remote boolean. The stream re-runs that check on each connection update.
 */
package ru.calvovel.android.user.mybooks.domain.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import ru.calvovel.android.appconnection.domain.GetAppConnectionStateFlowUseCase
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.proxy.domain.GetProxyStateFlowUseCase
import ru.calvovel.android.proxy.domain.ProxyStateDomain
import ru.calvovel.android.remoteconfig.RemoteConfig

/**
 * Returns true if the proxy is active, or if the app is not in listen mode,
 * has no connection and the remote feature flag is enabled
 */
class ShouldShowOfflineModeByAppConnectionScenario(
    private val remoteConfig: RemoteConfig,
    private val appConfigurationProvider: AppConfigurationProvider,
    private val getProxyStateFlowUseCase: GetProxyStateFlowUseCase,
    private val getAppConnectionStateFlowUseCase: GetAppConnectionStateFlowUseCase
) {

    /**
     * An active proxy is enough on its own. Otherwise the app must not be in listen mode, must
     * report no connection and must have the remote flag on. The remote flag is read only when the
     * earlier terms allow it.
     */
    operator fun invoke(): Boolean {
        return getProxyStateFlowUseCase().value is ProxyStateDomain.ProxyIsActive
                ||
                (!appConfigurationProvider.appConfiguration.isListen
                        && getAppConnectionStateFlowUseCase().value.isNotConnected()
                        && remoteConfig.getBoolean("feature_android_rx2527"))
    }

    fun invokeAsFlow(): Flow<Boolean> {
        val appStateFlow = getAppConnectionStateFlowUseCase()

        // The emitted value is ignored and invoke re-reads every input. Proxy changes alone emit
        // nothing.
        return appStateFlow.map {
            invoke()
        }.distinctUntilChanged()
    }

}
