/*
 * Maps the shared attach-mail state into a small UI state for the mail input screen and turns
 * screen actions into messages for the state handler. Each InputMail state also starts or cancels
 * the retry timer before the UI state is replaced. The collection and every sent message run in
 * viewModelScope, so they stop when the view model is cleared.
 */
package ru.calvovel.android.attachmail.presentation.edit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.update
import ru.calvovel.android.attachmail.AttachUserMailMsg
import ru.calvovel.android.attachmail.AttachUserMailState.InputMail
import ru.calvovel.android.attachmail.AttachUserMailState.InputMail.Failure
import ru.calvovel.android.attachmail.AttachUserMailState.InputMail.Step.CheckingMailAvailability
import ru.calvovel.android.attachmail.AttachUserMailState.InputMail.Step.RequestingOtp
import ru.calvovel.android.attachmail.AttachUserMailState.InputMail.Step.WaitingActions
import ru.calvovel.android.attachmail.AttachUserMailStateHandler
import ru.calvovel.android.authorization.presentation.TimerDelegate
import ru.calvovel.android.commons.di.CustomTabsOpen

internal class EditMailViewModel(
    private val stateHandler: AttachUserMailStateHandler,
    private val customTabsOpen: CustomTabsOpen
) : ViewModel() {

    /**
     * Holds this default until the first InputMail state arrives.
     */
    private val mutableUiStateFlow = MutableStateFlow(
        UiState(loading = false, failure = null, email = "")
    )
    val uiStateFlow: StateFlow<UiState> = mutableUiStateFlow.asStateFlow()
    private val timerDelegate by lazy { TimerDelegate(scope = viewModelScope) }

    /**
     * Non-InputMail states are skipped and keep the last UI state. The timer starts only for a
     * WaitingActions step whose failure is TooManyRequests, using its retryAfter; if any link in
     * that chain is null, cancelTimer runs instead.
     */
    init {
        // Only the mail input step is handled here; the retry timer follows a "too many requests" failure
        stateHandler.stateFlow.mapNotNull { state ->
            if (state !is InputMail) return@mapNotNull null

            (state.step as? WaitingActions)?.failure
                ?.let { (it as? Failure.TooManyRequests)?.retryAfter }
                ?.let { timerDelegate.startTimer(it) }
                ?: timerDelegate.cancelTimer()

            mutableUiStateFlow.update {
                mapToUiState(state)
            }
        }.distinctUntilChanged().launchIn(viewModelScope)
    }

    /**
     * For example, a RequestingOtp step gives loading true and failure null, and a WaitingActions
     * step gives loading false with its failure.
     */
    private fun mapToUiState(inputMail: InputMail) = UiState(
        loading = inputMail.step is RequestingOtp || inputMail.step is CheckingMailAvailability,
        failure = (inputMail.step as? WaitingActions)?.failure,
        email = inputMail.mail,
    )

    /**
     * Passes the checkbox value through as it is; no agreement check happens here.
     */
    fun continueClick(agree: Boolean) {
        viewModelScope.launch {
            stateHandler.handle(AttachUserMailMsg.InputLogin.ContinueClick(agree))
        }
    }

    fun mailChanged(email: String) {
        viewModelScope.launch {
            stateHandler.handle(AttachUserMailMsg.InputLogin.LoginEntered(email))
        }
    }

    fun openPersonalDataInfo() {
        customTabsOpen.invoke("https://www.bookstore.example/static/inc/ru/receive_newsletters.html")
    }

    internal data class UiState(
        val loading: Boolean,
        val failure: Failure?,
        val email: String
    )
}
