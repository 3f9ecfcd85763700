/*
 * Turns the proxy state reported by the domain use case into a dialog UI state that the screen
 * observes. The state starts from the flow's current value, then a collector started at
 * construction keeps it in step with every later domain update. A retry only asks the refresh use
 * case to act, and whatever state it produces comes back through the same collected flow.
 */
package ru.calvovel.android.vpn.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.proxy.domain.GetProxyStateFlowUseCase
import ru.calvovel.android.proxy.domain.ProxyStateDomain
import ru.calvovel.android.vpn.domain.RefreshProxyStateUseCase

class ProxyDialogViewModel(
    private val proxyStateUseCase: GetProxyStateFlowUseCase,
    private val refreshUseCase: RefreshProxyStateUseCase,
    private val dispatcherProvider: CoroutineDispatcherProvider,

    ) : ViewModel() {
    /**
     * Built synchronously from the current value, so an active proxy shows its content at once.
     * Every other domain case falls through null to Loading rather than Hide, and Hide appears
     * only after the collector receives such a state.
     */
    private val uiState: MutableStateFlow<ProxyUiState> =
        MutableStateFlow(
            when (val domain = proxyStateUseCase.invoke().value) {
                is ProxyStateDomain.Initial, is ProxyStateDomain.NoProxy, is ProxyStateDomain.Unknown -> null
                is ProxyStateDomain.ProxyIsActive -> ProxyUiState.Loaded(
                    title = domain.title,
                    description = domain.description,
                    trace = domain.trace,
                    buttonText = domain.buttonText,
                    time = domain.time,
                    tips = domain.tips.toImmutableList(),
                )
            } ?: ProxyUiState.Loading
        )

    /**
     * A read-only view, so only this class can change the state.
     */
    val dialogVisible: Flow<ProxyUiState> = uiState.asStateFlow()

    init {
        // Runs on the io dispatcher for the lifetime of viewModelScope, so collection ends when
        // the view model is cleared.
        viewModelScope.launch(dispatcherProvider.io()) {
            proxyStateUseCase()
                .collect {
                    uiState.value = when (it) {
                        is ProxyStateDomain.ProxyIsActive ->
                            ProxyUiState.Loaded(
                                title = it.title,
                                description = it.description,
                                trace = it.trace,
                                buttonText = it.buttonText,
                                time = it.time,
                                tips = it.tips.toImmutableList(),
                            )

                        is ProxyStateDomain.Initial,
                        is ProxyStateDomain.NoProxy,
                        is ProxyStateDomain.Unknown,
                        -> {
                            // Initial, NoProxy and Unknown all hide the dialog here, even though
                            // the starting state uses Loading for them.
                            ProxyUiState.Hide
                        }
                    }
                }
        }
    }

    fun onRetryClick() {
        viewModelScope.launch(dispatcherProvider.io()) {
            // The result is not read here. Any new state reaches the UI only through the collector
            // started in init.
            refreshUseCase()
        }
    }
}
