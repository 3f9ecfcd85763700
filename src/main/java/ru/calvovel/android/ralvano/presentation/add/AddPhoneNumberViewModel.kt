/*
 * Backs a phone-number entry screen. It collects the state handler's flow, turns each
 * InputPhoneNumber state into a UiState kept in a MutableStateFlow, and forwards user actions to
 * the handler as messages. The screen configuration is chosen once from an A/B test check and
 * copied into every UiState. The later and don't-show actions also report analytics. The
 * isPhoneEdited flag links phoneChanged to mapToUiState.
 */
package ru.calvovel.android.ralvano.presentation.add

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import ru.calvovel.android.abtesthub.ABTest
import ru.calvovel.android.abtesthub.domain.usecase.AbTestEnabledUseCase
import ru.calvovel.android.ralvano.AttachUserPhoneMsg
import ru.calvovel.android.ralvano.AttachUserPhoneState
import ru.calvovel.android.ralvano.AttachUserPhoneStateHandler
import ru.calvovel.android.ralvano.analytics.RalvaNoAnalytics
import ru.calvovel.android.authorization.presentation.TimerDelegate
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.auth.RalvaNoArgs
import ru.calvovel.android.core.models.auth.AttachProcessType
import ru.calvovel.viewedpopups.domain.SetUserViewedPopupUseCase
import ru.calvovel.viewedpopups.domain.models.PopupTypeDomain

@Suppress("TooManyFunctions")
class AddPhoneNumberViewModel(
    private val ralvaNoArgs: RalvaNoArgs,
    private val stateHandler: AttachUserPhoneStateHandler,
    private val ralvaNoAnalytics: RalvaNoAnalytics,
    private val applicationScopeProvider: ApplicationScopeProvider,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val setUserViewedPopupUseCase: SetUserViewedPopupUseCase,
    isEnabledUseCase: AbTestEnabledUseCase
) : ViewModel() {

    /**
     * Computed once at construction. With the test off the screen is Default. With it on, New
     * shows the don't-show action only when the screen was not opened by the user.
     */
    private val screenConfiguration: ScreenConfiguration = if (
        !isEnabledUseCase(ABTest.ViewedRalvaNoPopup)
    ) {
        ScreenConfiguration.Default
    } else {
        ScreenConfiguration.New(isDontShowVisible = !ralvaNoArgs.isInvokedByUser)
    }

    /**
     * Starts as not loading, with empty country and phone, no failure and not a change flow, until
     * the handler emits a phone-input state.
     */
    internal val mutableUiState: MutableStateFlow<UiState> =
        MutableStateFlow(UiState(false, "", null, "", false, screenConfiguration))

    private val uiState: StateFlow<UiState> = mutableUiState.asStateFlow()

    internal val uiStateFlow: StateFlow<UiState>
        get() = uiState

    /**
     * Lazy, so the timer is created on first access and is tied to viewModelScope, which is
     * cancelled when the view model is cleared.
     */
    internal val timerDelegate: TimerDelegate by lazy { TimerDelegate(viewModelScope) }

    /**
     * Set by the first phoneChanged call and never reset. It is read by mapToUiState for the
     * Change flow.
     */
    private var isPhoneEdited = false

    init {
        // The screen state is written inside the mapNotNull lambda, so every phone-input state
        // updates it no matter what distinctUntilChanged passes on. Collection stops with
        // viewModelScope.
        stateHandler
            .stateFlow
            // Only phone-input states update the screen state.
            .mapNotNull { state ->
                (state as? AttachUserPhoneState.InputPhoneNumber)?.let { inputPhoneNumber ->
                    mutableUiState.value = mapToUiState(inputPhoneNumber)
                }
            }
            .distinctUntilChanged()
            .launchIn(viewModelScope)
    }

    internal fun mapToUiState(state: AttachUserPhoneState.InputPhoneNumber): UiState {
        // Loading covers both the OTP request and the availability check. A failure exists only in
        // WaitingActions, so any other step gives null.
        val loading = state.step is AttachUserPhoneState.InputPhoneNumber.Step.RequestingOtp ||
            state.step is AttachUserPhoneState.InputPhoneNumber.Step.CheckingPhoneAvailability
        val failure = (state.step as? AttachUserPhoneState.InputPhoneNumber.Step.WaitingActions)?.failure
        // When changing an existing phone, the field starts empty instead of showing the current
        // number, until the user edits it.
        val phoneNumber = when (state.attachProcessType) {
            // For example, a Change state with number 123 shows an empty field until phoneChanged
            // sets the flag, then shows 123.
            AttachProcessType.Change -> if (isPhoneEdited) state.phoneNumber else ""
            else -> state.phoneNumber
        }
        return UiState(
            loading = loading,
            countryCode = state.country,
            failure = failure,
            phoneNumber = phoneNumber,
            isNewPhone = state.attachProcessType == AttachProcessType.Change,
            screenConfiguration = screenConfiguration
        )
    }

    fun phoneChanged(number: String) {
        isPhoneEdited = true
        sendMessage(AttachUserPhoneMsg.InputPhone.PhoneChanged(number))
    }

    fun changeCountry() = sendMessage(AttachUserPhoneMsg.InputPhone.ChangeCountry)

    fun continueClick() = sendMessage(AttachUserPhoneMsg.InputPhone.ContinueClick)

    fun laterClick() {
        // The message is handled in a coroutine while analytics fires at once. Both events pass
        // the source and whether the screen opened without user action.
        viewModelScope.launch { stateHandler.handle(AttachUserPhoneMsg.LaterClick) }
        when (screenConfiguration) {
            is ScreenConfiguration.Default ->
                ralvaNoAnalytics.onOldLaterClick(ralvaNoArgs.sourceInternal, !ralvaNoArgs.isInvokedByUser)
            is ScreenConfiguration.New ->
                ralvaNoAnalytics.onRalvaNoUserLaterClick(
                    ralvaNoArgs.sourceInternal,
                    !ralvaNoArgs.isInvokedByUser
                )
        }
    }

    fun onDontShowClick() {
        // Launched in the application scope instead of viewModelScope, so clearing the view model
        // does not cancel these steps. The handler gets the message before the popup is recorded
        // as viewed.
        applicationScopeProvider.applicationScope
            .launch(coroutineDispatcherProvider.ui()) {
                stateHandler.handle(AttachUserPhoneMsg.DontShowClick)
                setUserViewedPopupUseCase(PopupTypeDomain.ATTACH_PHONE_POPUP)
            }
        ralvaNoAnalytics.onDontShowAgainClick(ralvaNoArgs.sourceInternal, !ralvaNoArgs.isInvokedByUser)
    }

    /**
     * Each message gets its own coroutine, so callers return without waiting for the handler.
     */
    private fun sendMessage(msg: AttachUserPhoneMsg.InputPhone) {
        viewModelScope.launch { stateHandler.handle(msg) }
    }

    internal data class UiState(
        val loading: Boolean,
        val countryCode: String,
        val failure: AttachUserPhoneState.InputPhoneNumber.Failure?,
        val phoneNumber: String,
        val isNewPhone: Boolean,
        val screenConfiguration: ScreenConfiguration
    )

    /**
     * Default selects the older analytics event for the later action. New also carries whether the
     * don't-show action is visible.
     */
    sealed interface ScreenConfiguration {
        object Default : ScreenConfiguration

        data class New(val isDontShowVisible: Boolean) : ScreenConfiguration
    }
}
