/*
 * Drives the soft update screen: on construction it loads the soft update config once and either
 * publishes its title, description and two actions as Content state or reports a non-fatal config
 * error and asks the UI to close. The alert version is saved as shown on the IO dispatcher, apart
 * from the state update. The UI draws from uiStateFlow and collects one-shot commands such as
 * close or open URL from uiActionFlow. Every click handler ends by calling closeScreen.
 */
package ru.calvovel.android.softhardupdate.presentation.soft

import android.util.Patterns
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.inappupdate.InAppUpdateTypeDomain
import ru.calvovel.android.core.models.softhardupdate.SoftHardUpdateActionDomain
import ru.calvovel.android.core.models.softhardupdate.SoftHardUpdateFailureDomain
import ru.calvovel.android.core.nonfatal.NonFatal
import ru.calvovel.android.core.nonfatal.SendNonFatalUseCase
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.shared.inappupdate.domain.InAppUpdateManager
import ru.calvovel.android.softhardupdate.domain.SaveSoftUpdateShownUseCase
import ru.calvovel.android.softhardupdate.domain.soft.GetSoftUpdateUseCase

/**
 * getSoftUpdateUseCase is a plain constructor parameter, not a property, so it is only usable
 * inside init.
 */
class SoftUpdateViewModel(
    private val saveShownUseCase: SaveSoftUpdateShownUseCase,
    private val sendNonFatalUseCase: SendNonFatalUseCase,
    getSoftUpdateUseCase: GetSoftUpdateUseCase,
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val inAppUpdateManager: InAppUpdateManager
) : ViewModel() {
    /**
     * No replay and no buffer: an action emitted with no collector is dropped, and emit suspends
     * until the collectors take it, which is why every emit runs inside viewModelScope.launch.
     */
    private val _uiActionFlow = MutableSharedFlow<SoftUpdateUiAction>()
    val uiActionFlow = _uiActionFlow.asSharedFlow()
    /**
     * Starts as None and stays None when the config is invalid; only a valid config moves it to
     * Content.
     */
    private val _uiStateFlow: MutableStateFlow<SoftUpdateUiState> = MutableStateFlow(SoftUpdateUiState.None)
    val uiStateFlow: StateFlow<SoftUpdateUiState>
        get() = _uiStateFlow

    init {
        // The use case is called synchronously here, so the config is read once per ViewModel
        // instance and not again when the UI re-subscribes.
        when (val result = getSoftUpdateUseCase()) {
            is Either.Left -> {
                sendNonFatalUseCase(
                    NonFatal.InvalidSoftHardUpdateConfig(SoftHardUpdateFailureDomain.InvalidSoftUpdateOpenScreen)
                )
                // Emission waits for a subscriber, so an action queued during init waits for the UI
                // to start collecting.
                viewModelScope.launch {
                    _uiActionFlow.subscriptionCount.first { it > 0 }
                    _uiActionFlow.emit(SoftUpdateUiAction.CloseScreen)
                }
            }

            is Either.Right -> {
                // Saving runs in its own IO coroutine, and the Content state below is set without
                // waiting for it.
                viewModelScope.launch(dispatcherProvider.io()) {
                    saveShownUseCase(result.value.alertVersion)
                }
                _uiStateFlow.value = SoftUpdateUiState.Content(
                    title = result.value.title,
                    description = result.value.description,
                    primaryAction = result.value.primaryAction,
                    secondaryAction = result.value.secondaryAction
                )
            }
        }
    }

    /**
     * Returns right away; the launched emit may stay suspended until a collector takes
     * CloseScreen.
     */
    fun closeScreen() {
        val uiAction = SoftUpdateUiAction.CloseScreen
        viewModelScope.launch {
            _uiActionFlow.emit(uiAction)
        }
    }

    fun onActionClick(action: SoftHardUpdateActionDomain) {
        when (action) {
            is SoftHardUpdateActionDomain.Close -> {
                closeScreen()
            }

            is SoftHardUpdateActionDomain.OpenUrl -> {
                // Only well-formed web URLs are opened; anything else is reported as a config error
                val uiAction = action.url.takeIf { Patterns.WEB_URL.matcher(it).matches() }?.let {
                    SoftUpdateUiAction.OpenUrl(it)
                }
                if (uiAction != null) {
                    viewModelScope.launch {
                        _uiActionFlow.emit(uiAction)
                    }
                } else {
                    sendNonFatalUseCase(
                        NonFatal.InvalidSoftHardUpdateConfig(
                            SoftHardUpdateFailureDomain.InvalidUrlForAction(action.url)
                        )
                    )
                }
                // The sheet closes whether or not the URL passed validation, so a bad URL just
                // reports and closes.
                closeScreen()
            }

            is SoftHardUpdateActionDomain.Update -> {
                // The SOFT update is started before the close action, so the sheet closes once the
                // update flow has been requested.
                inAppUpdateManager.startUpdate(InAppUpdateTypeDomain.SOFT)
                closeScreen()
            }
        }
    }

    fun onBackButtonClick() {
        closeScreen()
    }

    fun onCloseClick() {
        closeScreen()
    }
}
