/*
 * Holds the freeze-subscription screen state, seeded from the launch arguments, and a stream of
 * one-shot actions. The UI reads uiState and collects uiAction. A freeze tap sets the loading
 * flag, waits two seconds, clears the flag and then sends a ShowErrorSnackBar action.
 */
package ru.calvovel.android.subsciption.freeze.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.calvovel.android.core.models.subscription.freeze.FreezeSubscriptionArgs

class FreezeSubscriptionViewModel(
    args: FreezeSubscriptionArgs,
) : ViewModel() {
    private val mutableUiState = MutableStateFlow(
        FreezeSubscriptionUiState(
            resumeDate = args.resumeDate,
            nextPaymentDate = args.nextPaymentDate,
            nextPossibleFreezeDate = args.nextPossibleFreezeDate,
            isFreezeButtonLoading = false,
        )
    )
    val uiState: StateFlow<FreezeSubscriptionUiState> = mutableUiState.asStateFlow()

    /**
     * A buffered channel delivers each action to a single collector once. It holds actions sent
     * while nobody is collecting instead of dropping them.
     */
    private val actionChannel = Channel<FreezeSubscriptionUiAction>(Channel.BUFFERED)
    val uiAction: Flow<FreezeSubscriptionUiAction> = actionChannel.receiveAsFlow()

    fun onFreezeClick() {
        viewModelScope.launch {
            // update applies the copy atomically, so overlapping taps change only the loading flag
            // and leave the other fields intact.
            mutableUiState.update { state ->
                state.copy(isFreezeButtonLoading = true)
            }
            delay(TEMPORARY_DELAY_FOR_LOADING)
            mutableUiState.update { state ->
                state.copy(isFreezeButtonLoading = false)
            }
            actionChannel.send(FreezeSubscriptionUiAction.ShowErrorSnackBar)
        }
    }

    private companion object {
        const val TEMPORARY_DELAY_FOR_LOADING = 2_000L
    }
}
