/*
 * Drives the auth tab screen by turning each TabAuthState from the shared AuthStateHandler into a
 * TabAuthUiState, and by sending user actions back to the handler as AuthMsg messages. One
 * collector shows snackbars for toast steps and publishes the mapped state. A second collector
 * watches only the phone failure of the waiting step, and starts or clears a countdown when a
 * TooManyRequests delay appears or goes away. While the countdown runs, it maps the handler's
 * current state again every second so the remaining seconds reach the screen. Click handlers check
 * the last published UI state, and drop actions while loading or when nothing changed.
 */
package ru.calvovel.android.auth.presentation.start.tabauth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.calvovel.android.account.socnet.SocNet
import ru.calvovel.android.auth.core.AuthStateHandler
import ru.calvovel.android.auth.core.models.msg.AuthMsg
import ru.calvovel.android.auth.core.models.states.TabAuthState
import ru.calvovel.android.auth.presentation.social.ui.socNetStringRes
import ru.calvovel.android.auth.presentation.start.ui.stringRes as loginStringRes
import ru.calvovel.android.authorization.models.failures.AuthInputPhoneFailure
import ru.calvovel.android.authorization.presentation.getStringRes
import ru.calvovel.android.commons.di.SnackbarDependencyProvider
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.strings.R

class TabAuthViewModel(
    internal val stateHandler: AuthStateHandler,
    private val appNavigator: AppNavigator,
    private val snackbar: SnackbarDependencyProvider
) : ViewModel() {

    /**
     * Countdown coroutine; startTimer replaces it and cancelTimeJob clears it.
     */
    internal var timerJob: Job? = null
    /**
     * Wall-clock moment in milliseconds when the countdown ends; null when no countdown is set.
     */
    internal var timerEndMillis: Long? = null
    /**
     * Last computed remaining seconds; when not null, it is shown in place of the failure's own
     * retryAfter.
     */
    internal var timerSeconds: Int? = null

    /**
     * Holds a default TabAuthUiState until the first TabAuthState arrives.
     */
    internal val uiStateFlow = MutableStateFlow(TabAuthUiState())
    val uiState: StateFlow<TabAuthUiState> = uiStateFlow.asStateFlow()

    init {
        // Side effects run in onEach before mapping, so each emitted toast step shows its snackbar
        // once, next to the UI state it produced.
        viewModelScope.launch {
            stateHandler
                .stateFlow
                .filterIsInstance<TabAuthState>()
                .onEach { state ->
                    handleStepIfNeed(state.step)
                }
                .map { state ->
                    state.mapToUiState()
                }
                .collect { uiState ->
                    uiStateFlow.emit(uiState)
                }
        }
        // distinctUntilChanged restarts the countdown only when the failure value changes, not on
        // every emission such as typing. For example, TooManyRequests(retryAfter = 30) starts a 30
        // s countdown, and later states carrying the same failure leave it running.
        viewModelScope.launch {
            stateHandler
                .stateFlow
                .filterIsInstance<TabAuthState>()
                .map { state ->
                    (state.step as? TabAuthState.Step.WaitingActions)?.phoneFailure
                }
                .distinctUntilChanged()
                .collect { phoneFailure ->
                    when (phoneFailure) {
                        is AuthInputPhoneFailure.Network -> resetTimer()

                        is AuthInputPhoneFailure.TooManyRequests -> startTimer(phoneFailure.retryAfter)

                        // Null covers both a waiting step with no phone failure and any step that
                        // is not WaitingActions. Validation, captcha and region failures fall to
                        // else and leave the timer as it is.
                        null -> resetTimer()

                        else -> Unit
                    }
                }
        }

    }

    /**
     * Only the three toast steps cause effects here; every other step is ignored.
     */
    private fun handleStepIfNeed(step: TabAuthState.Step) {
        when (step) {
            is TabAuthState.Step.ShowToast.ShowFailureToast -> {
                snackbar.showMessage(step.authFailure.getStringRes())
            }

            is TabAuthState.Step.ShowToast.ShowSocialFailureToast -> {
                snackbar.showMessage(step.networkFailure.socNetStringRes)
            }

            is TabAuthState.Step.ShowToast.ShowReloginToast -> {
                snackbar.showMessage(R.string.auth_relogin_error)
                // After the message, asks the handler to show the Google credential flow again,
                // launched asynchronously through sendMsg.
                sendMsg(AuthMsg.ShowGoogleCredMsg(step.sourceInternal))
            }

            else -> {}
        }
    }

    /**
     * Reads timerSeconds from the ViewModel, so the same state maps to a different countdown value
     * while the timer runs.
     */
    internal fun TabAuthState.mapToUiState(): TabAuthUiState {
        val authMethodInternal = authMethod
        val authMethod = when (authMethodInternal) {
            TabAuthState.AuthMethod.EmailOrLogin -> TabAuthMethodUi.EmailOrLogin
            TabAuthState.AuthMethod.Phone -> TabAuthMethodUi.Phone
        }
        // Input errors exist only in a WaitingActions step; any other step clears both of them.
        val loginInputError = (step as? TabAuthState.Step.WaitingActions)?.loginFailure?.let {
            TabAuthEmailInputError.Generic(it.loginStringRes)
        }
        val phoneInputError = (step as? TabAuthState.Step.WaitingActions)?.phoneFailure?.let {
            when (it) {
                is AuthInputPhoneFailure.Validation -> {
                    TabAuthPhoneInputError.Generic(textRes = it.failure.getStringRes())
                }

                is AuthInputPhoneFailure.Network -> {
                    TabAuthPhoneInputError.Generic(textRes = R.string.something_wrong)
                }

                is AuthInputPhoneFailure.TooManyRequests -> {
                    // When no countdown has set timerSeconds yet, the failure's own retryAfter is
                    // shown.
                    TabAuthPhoneInputError.TooManyRequests(
                        timerSeconds ?: it.retryAfter,
                        R.string.authorization_code_timer
                    )
                }

                is AuthInputPhoneFailure.CaptchaRequired -> {
                    TabAuthPhoneInputError.CaptchaRequired(R.string.yandex_captcha_retry)
                }

                is AuthInputPhoneFailure.UnsupportedOtpCountry -> {
                    // isPhoneAvailable chooses both the message and whether the register-by-mail
                    // action is offered.
                    TabAuthPhoneInputError.WrongRegion(
                        textRes = if (it.isPhoneAvailable) {
                            R.string.authorization_error_wrong_region
                        } else {
                            R.string.authorization_cant_add_phone_because_region
                        },
                        showRegisterByMailAction = it.isPhoneAvailable
                    )
                }
            }

        }
        // Every step except toast and waiting steps counts as loading.
        val isLoading = when (step) {
            is TabAuthState.Step.ShowToast, is TabAuthState.Step.WaitingActions -> false
            else -> true
        }
        val socialUiState = when (val socNetListState = socNetListState) {
            is TabAuthState.SocNetListState.Error -> TabAuthSocialState.Error
            is TabAuthState.SocNetListState.Loaded -> {
                TabAuthSocialState.Content(
                    list = socNetListState.socNets
                )
            }

            is TabAuthState.SocNetListState.Loading -> {
                TabAuthSocialState.Loading
            }
        }
        // A waiting step whose cancelNotify flag is set asks the screen to tell that a social
        // sign-in was cancelled; Continue needs the input of the selected tab.
        val cancelled = (step as? TabAuthState.Step.WaitingActions)?.cancelNotify == true
        // Only the selected tab's field counts; a field of only spaces keeps Continue disabled.
        val isEnabledContinue = when (authMethod) {
            TabAuthMethodUi.EmailOrLogin -> login.isNotBlank()
            TabAuthMethodUi.Phone -> phone.isNotBlank()
        }

        return TabAuthUiState(
            authMethod = authMethod,
            login = login,
            phone = phone,
            countryCode = countryCode,
            loginInputError = loginInputError,
            phoneInputError = phoneInputError,
            isLoading = isLoading,
            socialUiState = socialUiState,
            isEnabledContinue = isEnabledContinue,
            cancelled = cancelled
        )
    }

    internal fun cancelTimeJob() {
        timerJob?.cancel()
        timerJob = null
    }

    /**
     * Rounds up to whole seconds. For example, 2 001 ms left gives (2001 + 999) / 1000 = 3, and 0
     * ms gives 0. Time past the end is clamped to 0.
     */
    internal fun currentRemainingSeconds(): Int? {
        return timerEndMillis?.let { end ->
            ((end - System.currentTimeMillis() + ONE_SECOND_MS - 1) / ONE_SECOND_MS).toInt().coerceAtLeast(0)
        }
    }

    /**
     * Clearing timerSeconds makes mapToUiState fall back to the failure's retryAfter.
     */
    internal fun resetTimer() {
        timerSeconds = null
        timerEndMillis = null
        cancelTimeJob()
    }

    internal fun startTimer(totalSeconds: Int) {
        // Cancels any running countdown before replacing it, so only one loop updates the state.
        timerJob?.cancel()
        // The end is fixed against the wall clock, so delays in the loop do not add up. For
        // example, 30 gives now + 30 000 ms.
        timerEndMillis = totalSeconds * ONE_SECOND_MS + System.currentTimeMillis()
        timerSeconds = totalSeconds
        timerJob = viewModelScope.launch {
            // Refreshes the remaining seconds shown in the phone input error once a second
            while (true) {
                delay(ONE_SECOND_MS)
                val remaining = currentRemainingSeconds() ?: 0
                timerSeconds = remaining
                // Maps the handler's current state and emits it directly, so the number updates
                // even when the handler emits nothing new.
                val state = stateHandler.stateFlow.value
                if (state is TabAuthState) {
                    uiStateFlow.emit(state.mapToUiState())
                }
                if (remaining <= 0) {
                    // Cancels its own job; the loop stops at the next delay, leaving timerSeconds
                    // at 0.
                    cancelTimeJob()
                }
            }
        }
    }

    /**
     * Each message is handled in its own coroutine in viewModelScope, so callers do not wait for
     * the handler, and pending handling stops with the ViewModel.
     */
    fun sendMsg(msg: AuthMsg) {
        viewModelScope.launch {
            stateHandler.handle(msg)
        }
    }

    fun cancelNotifyConsumed() {
        sendMsg(AuthMsg.TabAuthMsg.CancelNotifyConsumed)
    }

    fun onContinueClick() {
        // Both checks read the last published UI state, not the handler state.
        if (!uiState.value.isLoading && uiState.value.isEnabledContinue) {
            sendMsg(AuthMsg.TabAuthMsg.ContinueClick)
        }
    }

    fun onCountryClick() {
        sendMsg(AuthMsg.TabAuthMsg.ChangeCountry)
    }

    fun onLoginChanged(value: String) {
        // Compares the raw input but sends it trimmed. For example, "abc " differs from a stored
        // "abc", so a message with "abc" is sent.
        if (uiState.value.login != value) {
            sendMsg(AuthMsg.TabAuthMsg.LoginChanged(text = value.trim()))
        }
    }

    fun onMethodSelected(method: TabAuthMethodUi) {
        if (uiState.value.authMethod != method) {
            val authMethod = when (method) {
                TabAuthMethodUi.EmailOrLogin -> TabAuthState.AuthMethod.EmailOrLogin
                TabAuthMethodUi.Phone -> TabAuthState.AuthMethod.Phone
            }
            sendMsg(
                AuthMsg.TabAuthMsg.MethodSelected(authMethod)
            )
        }
    }

    fun onOtherMethodClick() {
        if (!uiState.value.isLoading) {
            sendMsg(AuthMsg.TabAuthMsg.OtherMethodClick)
        }
    }

    fun onPersonalDataClick() {
        sendMsg(AuthMsg.TabAuthMsg.PersonalDataClick)
    }

    fun onPhoneChanged(value: String) {
        if (uiState.value.phone != value) {
            // Unlike the login, the phone is sent without trimming.
            sendMsg(AuthMsg.TabAuthMsg.PhoneChanged(phone = value))
        }
    }

    fun onPublicOfferClick() {
        sendMsg(AuthMsg.TabAuthMsg.PublicOfferClick)
    }

    fun onSocialClick(socNet: SocNet) {
        if (!uiState.value.isLoading) {
            sendMsg(AuthMsg.TabAuthMsg.SocialClick(socNet))
        }
    }

    fun onTermsClick(url: String) {
        // Opens the URL through the navigator without involving the state handler.
        appNavigator.openUrlInOtherApp(url)
    }

    companion object {
        private const val ONE_SECOND_MS = 1_000L
    }

}
