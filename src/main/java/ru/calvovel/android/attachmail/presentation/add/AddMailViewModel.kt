/*
 * Drives the attach-email screen by sending user actions as messages to an
 * AttachUserMailStateHandler and copying its InputMail state into a StateFlow of UiState for the
 * UI. An A/B flag, read once at construction, picks the screen configuration and which analytics
 * events fire on show and on "later". States other than InputMail are ignored, so the UI keeps its
 * last input-step state. The "don't show again" work runs on the application scope, so the message
 * and the viewed-popup write are not tied to the ViewModel's lifetime.
 */
package ru.calvovel.android.attachmail.presentation.add

import androidx.compose.runtime.Stable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import ru.calvovel.android.abtesthub.ABTest
import ru.calvovel.android.abtesthub.domain.usecase.AbTestEnabledUseCase
import ru.calvovel.android.attachmail.AttachUserMailMsg
import ru.calvovel.android.attachmail.AttachUserMailState
import ru.calvovel.android.attachmail.AttachUserMailStateHandler
import ru.calvovel.android.attachmail.analytics.AttachMailAnalytics
import ru.calvovel.android.authorization.presentation.TimerDelegate
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.commons.di.CustomTabsOpen
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.auth.AttachMailArgs
import ru.calvovel.viewedpopups.domain.SetUserViewedPopupUseCase
import ru.calvovel.viewedpopups.domain.models.PopupTypeDomain

class AddMailViewModel(
    private val stateHandler: AttachUserMailStateHandler,
    private val customTabsOpen: CustomTabsOpen,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val setUserViewedPopupUseCase: SetUserViewedPopupUseCase,
    private val attachMailAnalytics: AttachMailAnalytics,
    private val applicationScopeProvider: ApplicationScopeProvider,
    private val attachMailArgs: AttachMailArgs,
    isEnabledUseCase: AbTestEnabledUseCase,
) : ViewModel() {

    /**
     * Read once, so this instance keeps the same flag value for its whole life.
     */
    private val viewedAttachPopupEnabled: Boolean =
        isEnabledUseCase(ABTest.ViewedAttachEmailPopup)

    private val screenConfiguration: ScreenConfiguration =
        if (viewedAttachPopupEnabled) {
            // The don't-show option is offered only when the screen was not opened by the user.
            // For example, isInvokedByUser = false gives New(true).
            ScreenConfiguration.New(!attachMailArgs.isInvokedByUser)
        } else {
            ScreenConfiguration.Default
        }
    /**
     * This is the initial state until the handler emits an InputMail state: empty email, not
     * loading, no failure.
     */
    internal val uiState = MutableStateFlow(
        UiState(
            loading = false,
            email = "",
            failure = null,
            isPasswordChange = false,
            screenConfiguration = screenConfiguration,
        )
    )
    internal val uiStateFlow = uiState.asStateFlow()
    /**
     * Created on first access and bound to viewModelScope, so its coroutines are cancelled when
     * the ViewModel is cleared.
     */
    internal val timerDelegate: TimerDelegate by lazy { TimerDelegate(viewModelScope) }

    init {
        // The show event fires once per ViewModel instance. It carries the same source and
        // not-invoked-by-user values as the later events.
        if (viewedAttachPopupEnabled) {
            attachMailAnalytics.onAttachPopupShowed(
                attachMailArgs.sourceInternal.nameParam,
                !attachMailArgs.isInvokedByUser
            )
        } else {
            attachMailAnalytics.onOldAttachPopupShowed(
                attachMailArgs.sourceInternal.nameParam,
                !attachMailArgs.isInvokedByUser
            )
        }
        // Only the mail input step is reflected in the UI state
        stateHandler.stateFlow
            .mapNotNull { state ->
                (state as? AttachUserMailState.InputMail)?.let { inputMail ->
                    uiState.value = inputMail.mapToUiState()
                }
            }
            .distinctUntilChanged()
            .launchIn(viewModelScope)
    }

    /**
     * Loading is true only while an OTP is requested or mail availability is checked. Failure is
     * kept only in the WaitingActions step, so every other step clears it. screenConfiguration
     * comes from the constructor, not from the handler state.
     */
    private fun AttachUserMailState.InputMail.mapToUiState() = UiState(
        loading = step is AttachUserMailState.InputMail.Step.RequestingOtp ||
                step is AttachUserMailState.InputMail.Step.CheckingMailAvailability,
        email = mail,
        failure = (step as? AttachUserMailState.InputMail.Step.WaitingActions)?.failure,
        isPasswordChange = isPasswordChange,
        screenConfiguration = screenConfiguration,
    )

    /**
     * Applies the same mapping for callers outside the class and leaves uiState unchanged.
     */
    internal fun mapToUiState(state: AttachUserMailState.InputMail): UiState = state.mapToUiState()

    /**
     * Sends each new text to the handler. uiState changes only when the handler then emits an
     * InputMail state.
     */
    fun mailChanged(email: String) {
        val loginEntered = AttachUserMailMsg.InputLogin.LoginEntered(email)
        viewModelScope.launch {
            stateHandler.handle(loginEntered)
        }
    }

    /**
     * The agree value goes into the message unchanged.
     */
    fun continueClick(agree: Boolean) {
        val continueClick = AttachUserMailMsg.InputLogin.ContinueClick(agree)
        viewModelScope.launch {
            stateHandler.handle(continueClick)
        }
    }

    fun laterClick() {
        val laterClick = AttachUserMailMsg.LaterClick
        viewModelScope.launch {
            stateHandler.handle(laterClick)
        }
        // The analytics event is sent right away and does not wait for the handler's coroutine to
        // finish.
        if (viewedAttachPopupEnabled) {
            attachMailAnalytics.onAttachEmailUserLaterClick(
                attachMailArgs.sourceInternal.nameParam,
                !attachMailArgs.isInvokedByUser
            )
        } else {
            attachMailAnalytics.onOldAttachEmailUserLaterClick(
                attachMailArgs.sourceInternal.nameParam,
                !attachMailArgs.isInvokedByUser
            )
        }
    }

    /**
     * Opens a fixed information page through the custom-tabs opener.
     */
    fun openPersonalDataInfo() {
        customTabsOpen.invoke("https://www.bookstore.example/static/inc/ru/receive_newsletters.html")
    }

    fun onDontShowAgainClick() {
        // Runs on the application scope with the IO dispatcher, so it can finish after the screen
        // closes. The popup is marked viewed only after the handler returns.
        applicationScopeProvider.applicationScope.launch(coroutineDispatcherProvider.io()) {
            val dontShowAgainClick = AttachUserMailMsg.DontShowAgainClick
            stateHandler.handle(dontShowAgainClick)
            setUserViewedPopupUseCase(PopupTypeDomain.ATTACH_EMAIL_POPUP)
        }
        // Logged at once on click, before the background work completes.
        attachMailAnalytics.onDontShowAgainClick(
            attachMailArgs.sourceInternal.nameParam,
            !attachMailArgs.isInvokedByUser
        )
    }

    /**
     * Default is used when the A/B test is off. New carries whether the don't-show option is
     * visible.
     */
    sealed interface ScreenConfiguration {

        object Default : ScreenConfiguration

        data class New(val isDontShowVisible: Boolean) : ScreenConfiguration
    }

    @Stable
    data class UiState(
        val loading: Boolean,
        val email: String,
        val failure: AttachUserMailState.InputMail.Failure?,
        val isPasswordChange: Boolean,
        val screenConfiguration: ScreenConfiguration
    )
}
