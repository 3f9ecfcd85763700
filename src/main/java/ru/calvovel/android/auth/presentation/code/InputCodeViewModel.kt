/*
 * Backs a one-time-code input screen. It turns code edits and resend taps into
 * AuthMsg.VerifyOtpMsg messages for the subclass's sendMsg, and opens help pages through
 * customTabsOpen. It also runs a resend countdown that writes into the shared UiState flow. Until
 * a UiState is set, the countdown changes nothing, because each update copies the existing value.
 */
package ru.calvovel.android.auth.presentation.code

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.calvovel.android.core.models.auth.UserAuthLogin
import ru.calvovel.android.auth.core.models.failures.AuthVerifyOtpFailure
import ru.calvovel.android.auth.core.models.msg.AuthMsg
import ru.calvovel.android.authorization.domain.RequestOtpInfo
import ru.calvovel.android.auth.domain.usecase.AuthSecondsLeftUseCase
import ru.calvovel.android.auth.presentation.code.ui.TimerCodeState
import ru.calvovel.android.commons.di.CustomTabsOpen

abstract class InputCodeViewModel(
    private val secondsLeftUseCase: AuthSecondsLeftUseCase,
    private val customTabsOpen: CustomTabsOpen
) : ViewModel() {
    /**
     * Holds the running countdown so that startTimer can cancel it before starting another.
     */
    private var timerJob: Job? = null

    private val mutableUiState = MutableStateFlow<UiState?>(null)

    val uiStateFlow: StateFlow<UiState?> = mutableUiState.asStateFlow()

    /**
     * Gives the same flow that uiStateFlow reads, so writes made through it reach uiStateFlow
     * collectors.
     */
    val uiState: MutableStateFlow<UiState?>
        get() = mutableUiState

    abstract fun currentCode(): String

    abstract fun openPrevScreen()

    abstract suspend fun sendMsg(authMsg: AuthMsg.VerifyOtpMsg)

    fun codeNotSentClick() {
        customTabsOpen.invoke(CODE_NOT_SENT_URL)
    }

    fun openPersonalDataInfo() {
        customTabsOpen.invoke("https://www.bookstore.example/static/store/inc/ru/receive_newsletters.html")
    }

    /**
     * Suspends in the caller's scope, while sendCodeAgainClick launches its message in
     * viewModelScope.
     */
    suspend fun codeChanged(code: String, isAgreed: Boolean) {
        sendMsg(
            AuthMsg.VerifyOtpMsg.OtpEntered(
                code,
                isAgreed
            )
        )
    }

    fun sendCodeAgainClick() {
        viewModelScope.launch {
            sendMsg(AuthMsg.VerifyOtpMsg.SendOtpAgain)
        }
    }

    fun startTimer(info: RequestOtpInfo) {
        // Without this, two loops could interleave their Waiting values.
        timerJob?.cancel()
        val job = viewModelScope.launch {
            val secondsLeft = secondsLeftUseCase(
                info.timeOfLastOtpSend,
                info.secondsBeforeSendNewOtp
            )

            // With secondsLeft 3, this emits Waiting(3), Waiting(2) and Waiting(1) one second
            // apart, then CanSendCodeAgain. A value of zero or below skips straight to
            // CanSendCodeAgain.
            repeat(secondsLeft) { second ->
                uiState.update { old ->
                    old?.copy(timerState = TimerCodeState.Waiting(secondsLeft - second))
                }
                delay(ONE_SECOND_MS)
            }
            uiState.update { it?.copy(timerState = TimerCodeState.CanSendCodeAgain) }
            // A cancelled job stops at its delay and never reaches this line, so it cannot clear a
            // newer job's reference.
            timerJob = null
        }
        timerJob = job
    }

    data class UiState(
        val timerState: TimerCodeState,
        val userAuthLogin: UserAuthLogin,
        val failure: AuthVerifyOtpFailure?,
        val loading: Boolean,
        val isAgreementVisible: Boolean
    )

    companion object {
        @Deprecated("Will be removed")
        const val CODE_NOT_SENT_URL =
            "https://help.bookstore.example/ru/knowledge_base/art/541/cat/49/kak-vojti-v-akkaunt"

        @Deprecated("Will be removed")
        const val ONE_SECOND_MS = 1000L
    }
}
