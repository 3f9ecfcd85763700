/*
 * Adapts the shared phone-attachment state machine to the confirm-number screen. Only
 * ConfirmNumber states become UiState, and button clicks go back to the same handler as messages.
 * The handler's next ConfirmNumber state then reaches the screen through uiStateFlow.
 */
package ru.calvovel.android.ralvano.presentation.confirm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ru.calvovel.android.ralvano.AttachUserPhoneMsg
import ru.calvovel.android.ralvano.AttachUserPhoneMsg.ConfirmPhone
import ru.calvovel.android.ralvano.AttachUserPhoneMsg.LaterClick
import ru.calvovel.android.ralvano.AttachUserPhoneState
import ru.calvovel.android.ralvano.AttachUserPhoneState.ConfirmNumber.Step
import ru.calvovel.android.ralvano.AttachUserPhoneStateHandler
import ru.calvovel.android.authorization.domain.usecase.auth.AuthRequestOtpFailure

class ConfirmPhoneNumberViewModel(
    private val stateHandler: AttachUserPhoneStateHandler,
) : ViewModel() {

    /**
     * Lazily starts collecting at the first subscriber and keeps collecting for the ViewModel's
     * life. Other states are filtered out, so the last ConfirmNumber mapping stays on screen;
     * before one arrives, the screen gets not loading, an empty number and no failure.
     */
    val uiStateFlow: StateFlow<UiState> = stateHandler.stateFlow.filterIsInstance<AttachUserPhoneState.ConfirmNumber>()
        .map { mapToUiState(it) }
        .stateIn(viewModelScope, SharingStarted.Lazily, UiState(false, "", null))

    private fun mapToUiState(state: AttachUserPhoneState.ConfirmNumber): UiState {
        // Only WaitingActions carries a failure, so any other step, such as RequestingOtp, clears
        // the shown error.
        val lastFailure = (state.step as? Step.WaitingActions)?.failure
        return UiState(
            loading = state.step is Step.RequestingOtp,
            phoneNumber = state.phoneNumber.formatted,
            // Captcha requests are not shown as an error on this screen
            failure = lastFailure.takeIf { it !is AuthRequestOtpFailure.CaptchaRequired }
        )
    }

    /**
     * Returns at once; handle runs in a coroutine that is cancelled when the ViewModel is cleared.
     */
    fun sendMsg(message: AttachUserPhoneMsg) {
        viewModelScope.launch {
            stateHandler.handle(message)
        }
    }


    fun changeNumberClick() {
        sendMsg(ConfirmPhone.Edit)
    }

    fun continueClick() {
        sendMsg(ConfirmPhone.Continue)
    }

    fun laterClick() {
        sendMsg(LaterClick)
    }

    data class UiState(
        val loading: Boolean,
        val phoneNumber: String,
        val failure: AuthRequestOtpFailure?,
    )
}
