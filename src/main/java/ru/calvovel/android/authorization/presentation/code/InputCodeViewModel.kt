/*
 * Base view model for the OTP code-entry screen. Subclasses implement the code, resend and
 * navigation actions, while this class holds the nullable UI state and runs the resend countdown.
 * The countdown takes the remaining wait from the last send time and the allowed interval. It
 * writes a Waiting state each second, then switches to CanSendCodeAgain. Help and data-info pages
 * open through customTabsOpen.
 */
package ru.calvovel.android.authorization.presentation.code

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch

import ru.calvovel.android.authorization.domain.RequestOtpInfo
import ru.calvovel.android.authorization.domain.usecase.AuthSecondsLeftUseCase
import ru.calvovel.android.authorization.models.failures.AuthVerifyOtpFailure
import ru.calvovel.android.commons.di.CustomTabsOpen
import ru.calvovel.android.core.models.auth.UserAuthLogin

abstract class InputCodeViewModel(
    private val secondsLeftUseCase: AuthSecondsLeftUseCase,
    private val customTabsOpen: CustomTabsOpen,
) : ViewModel() {

    abstract fun sendCodeAgainClick()
    abstract suspend fun codeChanged(code: String, isAgreed: Boolean)
    abstract fun currentCode(): String
    abstract fun editMailClicked()
    abstract fun openPrevScreen()

    fun codeNotSentClick() {
        customTabsOpen.invoke(CODE_NOT_SENT_URL)
    }

    fun openPersonalDataInfo() {
        customTabsOpen.invoke("https://www.books.example/static/books/inc/ru/receive_newsletters.html")
    }

    /**
     * Stays null until a subclass sets it. While it is null, the timer's copy calls keep it null,
     * so the countdown has no visible effect.
     */
    val uiState: MutableStateFlow<UiState?> = MutableStateFlow(null)
    val uiStateFlow: StateFlow<UiState?> = uiState.asStateFlow()
    private var timerJob: Job? = null

    fun startTimer(info: RequestOtpInfo) {
        // Restarting cancels any running countdown, so only one job writes timer state.
        timerJob?.cancel()
        timerJob = viewModelScope.launch {
            val secLeft = secondsLeftUseCase(
                timerStartTime = info.timeOfLastOtpSend,
                waitSeconds = info.secondsBeforeSendNewOtp
            )
            // For secLeft = 3 it shows 3, 2, 1 at one-second intervals. If secLeft is zero or
            // less, resending is allowed immediately.
            for (i in 0 until secLeft) {
                uiState.updateAndGet {
                    it?.copy(timerState = TimerCodeState.Waiting(seconds = secLeft - i))
                }
                delay(ONE_SECOND_MS)
            }
            uiState.updateAndGet {
                it?.copy(timerState = TimerCodeState.CanSendCodeAgain)
            }
            timerJob = null
        }
    }

    /**
     * Immutable snapshot replaced by copy on every change. failure and loading have no defaults,
     * so every creator must set them.
     */
    data class UiState(
        val timerState: TimerCodeState,
        val userAuthLogin: UserAuthLogin,
        val failure: AuthVerifyOtpFailure?,
        val loading: Boolean,
        val isAgreementVisible: Boolean = false,
        val isConfirmationChoiceVisible: Boolean = false,
        val isEditMailVisible: Boolean = false,
        val buttonEnabled: Boolean = false,
        val isPasswordChange: Boolean = false,
    )

    private companion object {
        private const val ONE_SECOND_MS = 1000L
        private const val CODE_NOT_SENT_URL =
            "https://help.books.example/ru/knowledge_base/art/541/cat/49/kak-vojti-v-akkaunt"
    }
}
