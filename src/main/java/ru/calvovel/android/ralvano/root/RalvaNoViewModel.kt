/*
 * Runs the phone-attach flow for one screen host. In init it takes a state handler from the scope
 * the scope holder opens, sends it a Start message, and feeds the handler's state flow into
 * ScreenNavigator, which writes UiAction values into uiActionState for the UI. A second coroutine
 * on the IO dispatcher collects the same flow, with states of the same class merged, for
 * analytics. Back and close clicks become handler messages, and close analytics are sent before
 * the message. The scope is closed in onCleared, so the handler is not meant to be used after
 * that.
 */
package ru.calvovel.android.ralvano.root

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import ru.calvovel.android.abtesthub.ABTest
import ru.calvovel.android.abtesthub.domain.usecase.AbTestEnabledUseCase
import ru.calvovel.android.ralvano.AttachUserPhoneMsg
import ru.calvovel.android.ralvano.AttachUserPhoneState
import ru.calvovel.android.ralvano.AttachUserPhoneStateHandler
import ru.calvovel.android.ralvano.analytics.RalvaNoAnalytics
import ru.calvovel.android.authorization.analytics.AuthAnalytics
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.auth.RalvaNoArgs
import ru.calvovel.android.core.models.auth.AttachProcessType
import ru.calvovel.android.core.models.auth.UserPhoneNumber

class RalvaNoViewModel(
    internal val args: RalvaNoArgs,
    private val scopeHolder: RalvaNoScopeHolder,
    internal val analytics: AuthAnalytics,
    private val ralvaNoAnalytics: RalvaNoAnalytics,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
    isEnabledUseCase: AbTestEnabledUseCase,
) : ViewModel() {
    /**
     * Internal and mutable so ScreenNavigator can write to it; the UI gets the read-only view
     * below. It starts as None until the first screen state arrives.
     */
    internal val uiActionState = MutableStateFlow<UiAction>(UiAction.None)
    val uiActionFlow: StateFlow<UiAction>
        get() = uiActionState.asStateFlow()

    /**
     * Read once at construction, so the old or new popup analytics variant stays fixed for the
     * whole life of this view model.
     */
    private val newPopupEnabled =
        isEnabledUseCase(ABTest.ViewedRalvaNoPopup)
    private val stateHandler: AttachUserPhoneStateHandler

    init {
        // Assigned before either coroutine is launched, because both read stateHandler at once.
        stateHandler = scopeHolder.initScope().get<AttachUserPhoneStateHandler>()
        viewModelScope.launch {
            // Start is handled before collection begins, but a StateFlow hands its current value
            // to a new collector, so the state reached by Start still reaches ScreenNavigator.
            stateHandler.handle(
                AttachUserPhoneMsg.Start(
                    args.userPhoneNumber,
                    args.isNumberChange
                )
            )
            // Never returns: the state flow is collected for the lifetime of the scope
            stateHandler.stateFlow.collect(ScreenNavigator(model = this@RalvaNoViewModel))
        }
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            launch(block = RalvaNoViewModelClosure2x1(this@RalvaNoViewModel))
            val stateChanges = stateHandler.stateFlow
                .distinctUntilChanged(
                    ::areStatesEqualForAnalytics,
                )
            // With the class comparison, InputPhoneNumber followed by another InputPhoneNumber
            // with different data is dropped, while a later ConfirmNumber is passed on.
            stateChanges.collect(StateAnalyticsCollector(this@RalvaNoViewModel))
        }
    }

    // States of one screen count as one for analytics, so changes inside a screen are not
    // reported again.
    private fun areStatesEqualForAnalytics(old: AttachUserPhoneState, new: AttachUserPhoneState): Boolean =
        old::class == new::class

    /**
     * Nothing is sent while the phone input screen is the current state; the flag passed is true
     * when the flow was not started by the user.
     */
    internal fun closeFlowAnalytics(state: AttachUserPhoneState, success: Boolean) {
        if (state !is AttachUserPhoneState.InputPhoneNumber) {
            if (success) {
                analytics.ralvaNoSuccess(!args.isInvokedByUser)
            } else {
                analytics.ralvaNoClosed(!args.isInvokedByUser)
            }
        }
    }

    internal fun openScreen(screen: AttachUserPhoneScreen) {
        uiActionState.value = UiAction.OpenScreen(screen)
    }

    internal fun sendAddPhoneAnalyticClick() {
        if (newPopupEnabled) {
            ralvaNoAnalytics.onAddPhoneClick(
                args.sourceInternal,
                !args.isInvokedByUser
            )
        } else {
            ralvaNoAnalytics.onOldAddPhoneClick(
                args.sourceInternal,
                !args.isInvokedByUser
            )
        }
    }

    internal suspend fun sendStartFlowAnalytics() {
        // Suspends until the wrapper around the state flow yields its first state, then reports a
        // popup view for the input screen or a plain shown event for any other state.
        val state = RalvaNoViewModelSendStartFlowAnalyticsInlinedFilterClosure(stateHandler.stateFlow).first()
        if (state is AttachUserPhoneState.InputPhoneNumber) {
            if (newPopupEnabled) {
                ralvaNoAnalytics.onAttachPopupShowed(
                    args.sourceInternal,
                    !args.isInvokedByUser
                )
            } else {
                ralvaNoAnalytics.onOldAttachPopupShowed(
                    args.sourceInternal,
                    !args.isInvokedByUser
                )
            }
        } else {
            analytics.ralvaNoShown(args.sourceInternal, !args.isInvokedByUser)
        }
    }

    fun trackRalvaNoClose() {
        // Reads the current value without suspending, so only a close made while the input screen
        // is showing is reported here.
        if (stateHandler.stateFlow.value is AttachUserPhoneState.InputPhoneNumber) {
            if (newPopupEnabled) {
                ralvaNoAnalytics.onRalvaNoUserClose(
                    args.sourceInternal,
                    !args.isInvokedByUser
                )
            } else {
                ralvaNoAnalytics.onOldRalvaNoUserClose(
                    args.sourceInternal,
                    !args.isInvokedByUser
                )
            }
        }
    }

    fun closeAttachFlow() {
        // Called before CloseClick is handled, so it reads the state before that message can
        // change it.
        trackRalvaNoClose()
        viewModelScope.launch {
            stateHandler.handle(AttachUserPhoneMsg.CloseClick)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Closing the scope ends the lifetime of the handler taken from it in init.
        scopeHolder.closeScope()
    }

    fun onNavBackClicked() {
        viewModelScope.launch {
            // While no screen is open, or a Close has been set, back goes to the previous screen;
            // once a screen is open it is treated as a close, with close analytics.
            when (uiActionFlow.value) {
                is UiAction.Close, UiAction.None -> {
                    stateHandler.handle(AttachUserPhoneMsg.OpenPrevScreen)
                }

                is UiAction.OpenScreen -> {
                    trackRalvaNoClose()
                    stateHandler.handle(AttachUserPhoneMsg.CloseClick)
                }
            }
        }
    }

    /**
     * Actions the UI reacts to: Close ends the flow with its result, None means nothing yet, and
     * OpenScreen shows one screen.
     */
    sealed interface UiAction {
        data class Close(
            val success: Boolean,
            val userPhoneNumber: UserPhoneNumber?,
            val attachProcessType: AttachProcessType,
            val afterBonusAnnounce: Boolean,
        ) : UiAction

        object None : UiAction

        data class OpenScreen(val screen: AttachUserPhoneScreen) : UiAction
    }
}
