/*
 * Drives a captcha screen: callbacks from the challenge view and from the screen update a
 * StateFlow of UI state, write the final captcha outcome through setNewCaptchaStatusUseCase and
 * emit a one-shot Close effect. A received token is verified with checkCaptchaUseCase. A failed
 * check, a hidden challenge, a back press or an error first shows a retry toast and suspends on
 * the state before the result is recorded. A job started at construction is cancelled by the
 * callbacks through cancelStartupTimeout.
 */
package ru.calvovel.android.features.yandexcaptcha.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.design.compose.components.models.TextUi
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.shared.captcha.domain.CheckCaptchaUseCase
import ru.calvovel.android.shared.captcha.domain.GetCaptchaStatusFlowUseCase
import ru.calvovel.android.shared.captcha.domain.SetNewCaptchaStatusUseCase
import ru.calvovel.android.shared.captcha.domain.models.CaptchaCheckStatus
import ru.calvovel.android.strings.R

class YandexCaptchaViewModel(
    private val getCaptchaStatusFlowUseCase: GetCaptchaStatusFlowUseCase,
    private val checkCaptchaUseCase: CheckCaptchaUseCase,
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val setNewCaptchaStatusUseCase: SetNewCaptchaStatusUseCase,
    internal val logger: Logger
) : ViewModel(), YandexCaptchaListener {

    /**
     * siteKey is read from the current status only when it is InProgress, and any other status
     * takes the orEmpty fallback. The challenge starts marked invisible, with no toast.
     */
    private val mutableUiState = MutableStateFlow<YandexCaptchaUiState>(
        YandexCaptchaUiState.Init(
            siteKey = (getCaptchaStatusFlowUseCase().value as? CaptchaCheckStatus.InProgress)?.siteKey.orEmpty(),
            isInvisible = true,
            failureToastText = null
        )
    )
    val uiState: StateFlow<YandexCaptchaUiState> = mutableUiState.asStateFlow()

    /**
     * With no replay or buffer, a Close emitted while nothing collects is dropped. With a
     * collector, emit suspends until the value is delivered.
     */
    private val mutableEffects = MutableSharedFlow<Effect>()
    val effects: SharedFlow<Effect> = mutableEffects.asSharedFlow()

    /**
     * Launched on the IO dispatcher as soon as the ViewModel is built, with the closure given this
     * instance. cancelStartupTimeout cancels it and clears the reference.
     */
    private var startupTimeoutJob: Job? = viewModelScope.launch(
        dispatcherProvider.io(),
        block = YandexCaptchaViewModelStartStartupTimeoutClosure(this)
    )

    fun onBackClick() {
        viewModelScope.launch {
            skipChallenge()
        }
    }

    /**
     * Hiding the challenge counts as giving up: visibility is updated first, then skipChallenge
     * shows the toast, records Skipped and closes.
     */
    override fun onChallengeHidden() {
        cancelStartupTimeout()
        logger.d("Yandex captcha challenge set invisible")
        viewModelScope.launch {
            mutableUiState.update {
                it.changeVisibility(true)
            }
            skipChallenge()
        }
    }

    override fun onChallengeVisible() {
        cancelStartupTimeout()
        logger.d("Yandex captcha challenge set visisble")
        viewModelScope.launch {
            mutableUiState.update {
                it.changeVisibility(false)
            }
        }
    }

    /**
     * Routes through onDialogDismissed so that a still InProgress status is not left behind when
     * the ViewModel is destroyed.
     */
    override fun onCleared() {
        onDialogDismissed()
        super.onCleared()
    }

    fun onDialogDismissed() {
        cancelStartupTimeout()
        // Only InProgress is overwritten, so a Success or ErrorResponse already recorded by
        // onGetToken or onError survives dismissal.
        if (getCaptchaStatusFlowUseCase.invoke().value is CaptchaCheckStatus.InProgress) {
            setNewCaptchaStatusUseCase.invoke(
                CaptchaCheckStatus.Result.Skipped
            )
        }
    }

    fun onError() {
        cancelStartupTimeout()
        viewModelScope.launch {
            showAndAwaitErrorToast()
            setNewCaptchaStatusUseCase.invoke(
                CaptchaCheckStatus.Result.ErrorResponse
            )
            emitExitEvent()
        }
    }

    override fun onGetToken(token: String) {
        cancelStartupTimeout()
        logger.d("Success get token from yandex captcha")
        // Runs on IO. The state switches to CheckingCaptcha, keeping siteKey and isInvisible and
        // clearing any toast text.
        viewModelScope.launch(dispatcherProvider.io()) {
            mutableUiState.update {
                YandexCaptchaUiState.CheckingCaptcha(
                    siteKey = it.siteKey,
                    isInvisible = it.isInvisible,
                    failureToastText = null
                )
            }
            checkCaptchaUseCase.invoke(token).let { result ->
                when (result) {
                    is CaptchaCheckStatus.Result.Skipped,
                    is CaptchaCheckStatus.Result.ErrorResponse -> {
                        // For Skipped or ErrorResponse, the toast is awaited before the status is
                        // written, so the failure is published only after that wait. Success is
                        // written at once.
                        showAndAwaitErrorToast()
                        setNewCaptchaStatusUseCase.invoke(result)
                    }

                    is CaptchaCheckStatus.Result.Success -> {
                        setNewCaptchaStatusUseCase.invoke(result)
                    }
                }
            }
            // Close is emitted whichever result the check returned.
            emitExitEvent()
        }
    }

    /**
     * Unlike skipChallenge, this records Skipped and closes with no toast and does not cancel the
     * startup job.
     */
    fun skipCaptcha() {
        viewModelScope.launch {
            setNewCaptchaStatusUseCase.invoke(CaptchaCheckStatus.Result.Skipped)
            emitExitEvent()
        }
    }

    internal suspend fun emitExitEvent() {
        mutableEffects.emit(Effect.Close)
    }

    // Shows the retry toast, waits until it is handled, then marks the captcha as skipped and closes
    internal suspend fun skipChallenge() {
        cancelStartupTimeout()
        showAndAwaitErrorToast()
        setNewCaptchaStatusUseCase.invoke(
            CaptchaCheckStatus.Result.Skipped
        )
        mutableEffects.emit(Effect.Close)
    }

    private suspend fun showAndAwaitErrorToast() {
        mutableUiState.update { current ->
            current.changeToast(TextUi.ResourceTextUi(R.string.yandex_captcha_retry))
        }
        // Suspends until the flow built over mutableUiState yields its first value.
        // handleShowToast, which sets the toast back to null, is the shown code that changes that
        // state after this point.
        YandexCaptchaViewModelShowAndAwaitErrorToastInlinedFilterClosure(mutableUiState).first()
    }

    fun handleShowToast() {
        mutableUiState.update { current ->
            current.changeToast(null)
        }
    }

    /**
     * Clearing the reference makes repeated calls no-ops, so every callback can call this without
     * checking.
     */
    fun cancelStartupTimeout() {
        startupTimeoutJob?.cancel()
        startupTimeoutJob = null
    }

    sealed interface Effect {
        data object Close : Effect
    }

    companion object {
        @Deprecated("Deprecated")
        const val CAPTCHA_TIMEOUT = 10_000L
    }
}
