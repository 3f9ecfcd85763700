/*
 * Keeps the app's connection state in AppConnectionStateRepository up to date from three inputs:
 * the network availability listener, the proxy state flow, and callers reporting a successful or
 * failed response. At construction it asks IsNeedToCheckAppConnectionStateUseCase whether tracking
 * is enabled. If so, it initialises the repository flow, registers the listener and starts
 * collecting proxy states, all in the application scope on the IO dispatcher. handleException runs
 * a full connectivity check at most once per CHECK_TIMEOUT while a network is present, and
 * otherwise reports no network. Check results and success reports are written under a shared
 * mutex, and an active proxy overrides both.
 */
package ru.calvovel.android.appconnection.domain

import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.calvovel.android.appconnection.domain.AppConnectionStateDomain.Connected
import ru.calvovel.android.appconnection.domain.AppConnectionStateDomain.Connected.AppConnectedToLitres
import ru.calvovel.android.appconnection.domain.AppConnectionStateDomain.NotConnected
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.commons.receivers.NetworkAvailabilityReceiver
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.proxy.domain.GetProxyStateFlowUseCase
import ru.calvovel.android.proxy.domain.ProxyStateDomain
import kotlin.time.Duration.Companion.minutes

@Suppress("LongParameterList")
class HandleResponseHelper(
    private val networkConnectionRepository: NetworkConnectionRepository,
    private val appConnectionStateRepository: AppConnectionStateRepository,
    private val applicationScopeProvider: ApplicationScopeProvider,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val checkAppConnectionStateScenario: CheckAppConnectionStateScenario,
    private val getProxyStateFlowUseCaseLazy: Lazy<GetProxyStateFlowUseCase>,
    private val isNeedToCheckAppConnectionStateUseCase: IsNeedToCheckAppConnectionStateUseCase,
    private val networkAvailabilityReceiver: NetworkAvailabilityReceiver,
) {
    /**
     * Start time of the last full check. Because it starts at 0, the first handleException call
     * made with a network present always launches a check.
     */
    private var lastGlobalCheckMillis = 0L
    /**
     * Shared by checkAppConnectionState and handleSuccessResponse, so that reading the proxy state
     * and writing the resulting connection state happen as one step relative to each other.
     */
    private val mutex: Mutex = Mutex()

    /**
     * Only loss of network is reported here. Regaining network changes nothing until a proxy
     * emission, a success report or a completed check updates the state.
     */
    private val networkAvailabilityListener = object : NetworkAvailabilityReceiver.NetworkStateReceiverListener {
        override fun onNetworkAvailable() {}

        override fun onNetworkUnavailable() {
            appConnectionStateRepository.updateAppConnectionState(
                NotConnected.NoNetworkConnection(
                    NotConnected.NoNetworkConnection.Source.NETWORK_LISTENER,
                ),
            )
        }
    }

    /**
     * Setup runs in a launched coroutine, so the helper can be used before the listener and proxy
     * collection exist. When the use case returns false, neither is set up and only the public
     * methods update state.
     */
    init {
        applicationScopeProvider.getApplicationScope().launch(coroutineDispatcherProvider.io()) {
            if (isNeedToCheckAppConnectionStateUseCase.invoke()) {
                appConnectionStateRepository.initFlow()
                networkAvailabilityReceiver.addListener(networkAvailabilityListener)
                subscribeOnProxyFlow()
            }
        }
    }

    /**
     * Maps each proxy state to a connection state and ignores Initial. An Unknown caused by
     * missing network goes through handleException, so it is throttled or becomes a no-network
     * state; any other Unknown counts as connected. collect suspends for as long as the flow keeps
     * emitting, so this coroutine lives in the application scope.
     */
    private fun subscribeOnProxyFlow() {
        applicationScopeProvider.getApplicationScope().launch(coroutineDispatcherProvider.io()) {
            getProxyStateFlowUseCaseLazy.value.invoke().collect { proxyDomain ->
                when (proxyDomain) {
                    is ProxyStateDomain.Initial -> Unit
                    is ProxyStateDomain.NoProxy -> {
                        appConnectionStateRepository.updateAppConnectionState(
                            Connected.AppConnectedToLitres(
                                AppConnectedToLitres.Source.PROXY_FLOW_NO_PROXY,
                            ),
                        )
                    }
                    is ProxyStateDomain.ProxyIsActive -> {
                        appConnectionStateRepository.updateAppConnectionState(
                            NotConnected.ProxyIsActive(NotConnected.ProxyIsActive.Source.PROXY_FLOW),
                        )
                    }
                    is ProxyStateDomain.Unknown -> {
                        if (proxyDomain.isNoNetworkConnectionFailure) {
                            handleException()
                        } else {
                            appConnectionStateRepository.updateAppConnectionState(
                                Connected.AppConnectedToLitres(
                                    AppConnectedToLitres.Source.PROXY_FLOW_UNKNOWN,
                                ),
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * The scenario runs before the lock is taken, so a slow check does not hold up success
     * reports. The proxy state is re-read under the lock afterwards, and an active proxy wins over
     * any scenario result.
     */
    private suspend fun checkAppConnectionState() {
        val result = checkAppConnectionStateScenario.invoke()
        mutex.withLock {
            if (getProxyStateFlowUseCaseLazy.value.invoke().value is ProxyStateDomain.ProxyIsActive) {
                appConnectionStateRepository.updateAppConnectionState(
                    NotConnected.ProxyIsActive(NotConnected.ProxyIsActive.Source.CHECK_APP_CONNECTION_STATE),
                )
                return
            }
            when (result) {
                CheckAppConnectionStateScenario.Result.LITRES_IS_AVAILABLE -> {
                    appConnectionStateRepository.updateAppConnectionState(
                        Connected.AppConnectedToLitres(
                            AppConnectedToLitres.Source.AFTER_CHECK_APP_CONNECTION_STATE,
                        ),
                    )
                }
                CheckAppConnectionStateScenario.Result.NO_SERVICE_ARE_AVAILABLE -> {
                    appConnectionStateRepository.updateAppConnectionState(
                        NotConnected.NetworkAvailableButLitresNot,
                    )
                }
            }
        }
    }

    /**
     * Example with a network: the first call at time T passes because T minus 0 is at least 60000
     * ms, and it launches a check. A call 30 s later is dropped, and a call 61 s after T launches
     * another check. Without a network there is no throttling, and the no-network state is set at
     * once.
     */
    fun handleException() {
        if (networkConnectionRepository.isConnectedToNetwork()) {
            val currentMillis = System.currentTimeMillis()
            val millisDiff = currentMillis - lastGlobalCheckMillis
            if (millisDiff >= CHECK_TIMEOUT.inWholeMilliseconds) {
                lastGlobalCheckMillis = currentMillis
                applicationScopeProvider.getApplicationScope()
                    .launch(coroutineDispatcherProvider.io()) {
                        checkAppConnectionState()
                    }
            }
            return
        }
        appConnectionStateRepository.updateAppConnectionState(
            NotConnected.NoNetworkConnection(
                NotConnected.NoNetworkConnection.Source.HANDLE_RESPONSE_EXCEPTION,
            ),
        )
    }

    /**
     * The update happens in a launched coroutine, so it lands after this call returns and in lock
     * order with any running check. An active proxy at that moment replaces the connected state.
     */
    fun handleSuccessResponse() {
        applicationScopeProvider.getApplicationScope().launch(coroutineDispatcherProvider.io())
        {
            mutex.withLock {
                if (getProxyStateFlowUseCaseLazy.value.invoke().value is ProxyStateDomain.ProxyIsActive) {
                    appConnectionStateRepository.updateAppConnectionState(
                        NotConnected.ProxyIsActive(NotConnected.ProxyIsActive.Source.HANDLE_SUCCESS_RESPONSE),
                    )
                    return@launch
                }
                appConnectionStateRepository.updateAppConnectionState(
                    Connected.AppConnectedToLitres(
                        AppConnectedToLitres.Source.HANDLE_SUCCESS_RESPONSE,
                    ),
                )
            }
        }
    }

    private companion object {
        /**
         * One minute, or 60000 ms, is the minimum gap between two checks launched by
         * handleException.
         */
        val CHECK_TIMEOUT = 1.minutes
    }
}
