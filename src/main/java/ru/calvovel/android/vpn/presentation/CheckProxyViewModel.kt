/*
 * Refreshes the proxy state whenever network availability changes, and routes the user to a proxy
 * dialog when a proxy is active. The constructor registers a listener with the receiver. Each
 * callback launches a coroutine in viewModelScope that runs one check. Only a ProxyIsActive result
 * leads to navigation; the Initial, Unknown and NoProxy results do nothing.
 */
package ru.calvovel.android.vpn.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.calvovel.android.commons.receivers.NetworkAvailabilityReceiver
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.player.shared.domain.usecase.PauseAudioBookUseCase
import ru.calvovel.android.proxy.domain.ProxyDialogType
import ru.calvovel.android.proxy.domain.ProxyStateDomain
import ru.calvovel.android.vpn.domain.RefreshProxyStateUseCase

class CheckProxyViewModel(
    private val refreshProxyStateUseCase: RefreshProxyStateUseCase,
    private val appNavigator: AppNavigator,
    private val pauseAudioBookUseCase: PauseAudioBookUseCase,
    networkAvailabilityReceiver: NetworkAvailabilityReceiver
) : ViewModel() {

    /**
     * Both callbacks behave the same, so gaining or losing the network triggers a fresh check.
     */
    private val networkAvailabilityListener = object : NetworkAvailabilityReceiver.NetworkStateReceiverListener {

        override fun onNetworkAvailable() {
            viewModelScope.launch {
                periodicallyCheck()
            }
        }

        override fun onNetworkUnavailable() {
            viewModelScope.launch {
                periodicallyCheck()
            }
        }
    }

    init {
        networkAvailabilityReceiver.addListener(networkAvailabilityListener)
    }

    /**
     * Does one refresh per call; repeated checks come only from repeated network callbacks.
     */
    private suspend fun periodicallyCheck() {
        when (val result = refreshProxyStateUseCase()) {
            is ProxyStateDomain.Initial -> {

            }
            is ProxyStateDomain.Unknown -> {

            }
            is ProxyStateDomain.ProxyIsActive -> {
                // A type other than FULL opens the full-screen dialog. FULL pauses audiobook
                // playback first, then shows the blocking dialog.
                if (result.proxyDialogType != ProxyDialogType.FULL) {
                    appNavigator.openFullScreenProxyDialog()
                } else {
                    pauseAudioBookUseCase()
                    appNavigator.showBlockingProxyDialog()
                }
            }
            is ProxyStateDomain.NoProxy -> {

            }
        }
    }

    fun initViewModel() {
    }

}
