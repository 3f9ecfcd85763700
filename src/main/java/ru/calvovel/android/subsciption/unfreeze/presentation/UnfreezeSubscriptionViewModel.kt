/*
 * Holds the unfreeze screen's state and one-shot events. State starts from the navigation
 * arguments and is exposed as a read-only StateFlow. Events go through a buffered channel that is
 * read as a flow. A click sets loading, waits, clears loading, then sends the error-snackbar
 * action.
 */
package ru.calvovel.android.subsciption.unfreeze.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.calvovel.android.core.models.subscription.unfreeze.UnfreezeSubscriptionArgs

class UnfreezeSubscriptionViewModel(
    args: UnfreezeSubscriptionArgs
) : ViewModel() {

    private val mutableUiState = MutableStateFlow(
        UnfreezeSubscriptionUiState(
            resumeDate = args.resumeDate,
            nextPaymentDate = args.nextPaymentDate,
            nextPossibleFreezeDate = args.nextPossibleFreezeDate,
            navigationSource = args.source,
            isUnfreezeButtonLoading = false
        )
    )
    val uiState = mutableUiState.asStateFlow()

    /**
     * A channel delivers each action once to one collector, whereas a StateFlow would replay the
     * last action to a new collector. With BUFFERED, actions wait in the buffer while no one
     * collects.
     */
    private val actionChannel = Channel<UnfreezeSubscriptionUiAction>(Channel.BUFFERED)
    val uiAction = actionChannel.receiveAsFlow()

    fun onUnfreezeClick() {
        viewModelScope.launch {
            mutableUiState.update { state ->
                state.copy(isUnfreezeButtonLoading = true)
            }
            delay(TEMPORARY_DELAY_FOR_LOADING)
            mutableUiState.update { state ->
                state.copy(isUnfreezeButtonLoading = false)
            }
            // Sent after loading is cleared, so the snackbar appears once the button is active
            // again.
            actionChannel.send(UnfreezeSubscriptionUiAction.ShowErrorSnackBar)
        }
    }

    private companion object {
        const val TEMPORARY_DELAY_FOR_LOADING = 2000L
    }
}
