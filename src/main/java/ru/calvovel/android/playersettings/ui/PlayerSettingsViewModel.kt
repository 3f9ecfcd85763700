/*
 * Backs a player settings screen that edits the forward and backward seek steps and the
 * stop-from-notification flag. Collecting uiState triggers loadSettings, which fills the state
 * from the repository's current snapshot. Each user action runs on the IO dispatcher and updates
 * mutableUiState. Changes to settings then write the mapped domain object to the repository and
 * recompute whether reset is enabled by comparing against defaultSettings. Analytics events are
 * sent when the screen opens and closes and when the notification flag changes.
 */
package ru.calvovel.android.playersettings.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.playersettings.PlayerSettingsDomain
import ru.calvovel.android.playersettings.PlayerSettingsRepository
import ru.calvovel.android.playersettings.analytics.PlayerSettingsAnalytics

class PlayerSettingsViewModel(
    private val playerSettingsRepository: PlayerSettingsRepository,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val playerSettingsAnalytics: PlayerSettingsAnalytics,
) : ViewModel() {

    /**
     * Used both as the reset target and as the comparison baseline for isResetSettingsEnabled. Its
     * last argument is true, matching mapToDomain, so only the three editable fields decide that
     * comparison.
     */
    private val defaultSettings = PlayerSettingsDomain(30, 15, false, true)

    private val mutableUiState = MutableStateFlow(UiState())

    /**
     * onStart runs each time the upstream collection starts. That happens on the first subscriber,
     * and again after every subscriber has been gone for more than 5000 ms. So loading and the
     * open event can repeat.
     */
    val uiState: StateFlow<UiState> = mutableUiState.onStart { loadSettings() }
        .stateIn(
            scope = viewModelScope,
            initialValue = UiState(),
            started = SharingStarted.WhileSubscribed(5000)
        )

    private fun loadSettings() {
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            // This reads one snapshot and does not keep observing it. A null snapshot falls back
            // to 30, 15 and false.
            val playerSettings = playerSettingsRepository.playerSettings.value
            mutableUiState.update { state ->
                state.copy(
                    seekForwardValue = playerSettings?.seekForwardValue ?: 30,
                    seekBackwardValue = playerSettings?.seekBackwardValue ?: 15,
                    shouldStopWithinNotification = playerSettings?.isStopWithinNotification ?: false,
                )
            }
            // First opening: persist the current values and mark the settings as visited
            if (playerSettings == null || !playerSettings.isSettingsVisited) {
                // mapToDomain always passes true for the visited flag, so later loads skip this
                // write once the stored settings say the screen was visited.
                playerSettingsRepository.updatePlayerSettings(mapToDomain(mutableUiState.value))
            }
            // This must run after the state update so the flag reflects the loaded values. For
            // example, a stored forward value of 35 gives true.
            updateResetSettingsEnabled()
            trackSettingsEvent(EVENT_PARAM_NAME_ACTION_OPEN)
        }
    }

    private fun mapToDomain(state: UiState) = PlayerSettingsDomain(
        state.seekForwardValue,
        state.seekBackwardValue,
        state.shouldStopWithinNotification,
        true
    )

    /**
     * Example: 30, 15 and false equal the defaults, so reset is disabled; a forward value of 35
     * enables it.
     */
    private fun updateResetSettingsEnabled() {
        mutableUiState.update {
            it.copy(
                isResetSettingsEnabled = PlayerSettingsDomain(
                    mutableUiState.value.seekForwardValue,
                    mutableUiState.value.seekBackwardValue,
                    mutableUiState.value.shouldStopWithinNotification,
                    true
                ) != defaultSettings
            )
        }
    }

    /**
     * Each call launches its own coroutine in viewModelScope. That work is cancelled when the
     * ViewModel is cleared.
     */
    private fun executeOnViewModelBgScope(action: suspend () -> Unit) {
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            action.invoke()
        }
    }

    private fun trackSettingsEvent(eventParamName: String) {
        playerSettingsAnalytics.trackEvent(
            eventName = eventParamName,
            forwardValue = mutableUiState.value.seekForwardValue,
            backValue = mutableUiState.value.seekBackwardValue,
            interruptValue = mutableUiState.value.shouldStopWithinNotification,
        )
    }

    /**
     * Only analytics happens here, because every change was already persisted when it was made.
     */
    fun onCloseSettings() {
        trackSettingsEvent(EVENT_PARAM_NAME_ACTION_CLOSE)
    }

    /**
     * The UI fields are set to the same values that defaultSettings holds, so the state and the
     * stored settings stay equal.
     */
    fun onResetClicked() {
        executeOnViewModelBgScope {
            mutableUiState.update {
                it.copy(
                    seekForwardValue = 30,
                    seekBackwardValue = 15,
                    shouldStopWithinNotification = false,
                )
            }
            playerSettingsRepository.updatePlayerSettings(defaultSettings)
            updateResetSettingsEnabled()
        }
    }

    /**
     * value is a signed delta. For example, forward 30 plus 5 gives 35, and decreasing backward
     * from 15 gives 10.
     */
    private fun updateSeekValue(isForward: Boolean, value: Int) {
        executeOnViewModelBgScope {
            if (isForward) {
                mutableUiState.update { state ->
                    state.copy(seekForwardValue = state.seekForwardValue + value)
                }
            } else {
                mutableUiState.update { state ->
                    state.copy(seekBackwardValue = state.seekBackwardValue + value)
                }
            }
            // Reading the state after the update makes the repository receive the new value.
            playerSettingsRepository.updatePlayerSettings(mapToDomain(mutableUiState.value))
            updateResetSettingsEnabled()
        }
    }

    fun onSeekBackwardValueDecreased() {
        updateSeekValue(false, -SEEK_BACK_MINUTE)
    }

    fun onSeekBackwardValueIncreased() {
        updateSeekValue(false, SEEK_BACK_MINUTE)
    }

    fun onSeekForwardValueDecreased() {
        updateSeekValue(true, -SEEK_FORWARD_MINUTE)
    }

    fun onSeekForwardValueIncreased() {
        updateSeekValue(true, SEEK_FORWARD_MINUTE)
    }

    fun onShouldStopWithinNotificationValueChanged(value: Boolean) {
        executeOnViewModelBgScope {
            mutableUiState.update {
                it.copy(shouldStopWithinNotification = value)
            }
            playerSettingsRepository.updatePlayerSettings(mapToDomain(mutableUiState.value))
            updateResetSettingsEnabled()
            // Only this setter and open/close send analytics; seek changes do not.
            trackSettingsEvent(EVENT_PARAM_NAME_ACTION_PLAYBACK_INTERRUPT)
        }
    }

    /**
     * Step sizes added or subtracted per button click.
     */
    companion object {
        private const val SEEK_FORWARD_MINUTE = 5
        private const val SEEK_BACK_MINUTE = 5
    }

}
