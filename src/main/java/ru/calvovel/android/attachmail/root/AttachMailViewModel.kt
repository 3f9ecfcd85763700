/*
 * Runs the mail-attach flow by sending messages to a state handler taken from a scope holder, and
 * turns each handler state into a navigation action that the UI observes. On creation it sends a
 * Start message built from the arguments. One coroutine then maps states to screens, close results
 * or a hand-off to authorization, while a second on the IO dispatcher reports the add-mail
 * analytics event. Close and back clicks go to the handler as messages, and the message chosen
 * depends on the current state. The handler's scope opens when the view model is built and closes
 * in onCleared.
 */
package ru.calvovel.android.attachmail.root

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import ru.calvovel.android.abtesthub.ABTest
import ru.calvovel.android.abtesthub.domain.usecase.AbTestEnabledUseCase
import ru.calvovel.android.attachmail.AttachUserMailMsg
import ru.calvovel.android.attachmail.AttachUserMailState
import ru.calvovel.android.attachmail.AttachUserMailState.InputMail
import ru.calvovel.android.attachmail.AttachUserMailStateHandler
import ru.calvovel.android.attachmail.analytics.AttachMailAnalytics
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.auth.AttachMailArgs
import ru.calvovel.android.core.models.auth.AttachProcessType
import ru.calvovel.android.core.models.auth.AuthDefaultState
import ru.calvovel.android.core.models.auth.StartAuthArgs

class AttachMailViewModel(
    private val attachMailArgs: AttachMailArgs,
    private val attachMailScopeHolder: AttachMailScopeHolder,
    private val attachMailAnalytics: AttachMailAnalytics,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
    isEnabledUseCase: AbTestEnabledUseCase
) : ViewModel() {

    /**
     * Only None is set directly at construction; every other value is derived from a handler
     * state, and data-class values that compare equal to the current one do not re-emit from the
     * StateFlow.
     */
    sealed class NavigateAction {
        object None : NavigateAction()
        data class OpenScreen(val screen: AttachUserMailScreen) : NavigateAction()
        data class Close(val success: Boolean, val attachProcessType: AttachProcessType) : NavigateAction()
        sealed class ShowExternal : NavigateAction() {
            data class StartAuth(
                val args: StartAuthArgs
            ) : ShowExternal()
        }
    }

    /**
     * Evaluated once at construction, so the choice between the new and old analytics event names
     * stays fixed for this view model's lifetime.
     */
    private val isAbTestEnabledForAnalytics = isEnabledUseCase(ABTest.ViewedAttachEmailPopup)

    /**
     * A StateFlow keeps only the latest action, so a collector that falls behind sees the newest
     * screen or close result, not every step.
     */
    internal val navigateActionFlow: MutableStateFlow<NavigateAction> = MutableStateFlow(NavigateAction.None)

    /**
     * initScope must run before get, and the handler is tied to that scope until onCleared closes
     * it.
     */
    private val attachUserMailStateHandler: AttachUserMailStateHandler = attachMailScopeHolder.initScope()
        .get()

    init {
        viewModelScope.launch {
            // Start is sent from the same coroutine before it begins collecting, so screen mapping
            // follows whatever state the flow holds after that call.
            attachUserMailStateHandler.handle(
                AttachUserMailMsg.Start(
                    mail = attachMailArgs.mail,
                    sourceInternal = attachMailArgs.sourceInternal,
                    isPasswordChange = attachMailArgs.isPasswordChange,
                    attachProcessType = attachMailArgs.attachProcessType
                )
            )
            attachUserMailStateHandler.stateFlow.collect {
                when (it) {
                    is AttachUserMailState.None -> Unit
                    is AttachUserMailState.InputMail -> {
                        // The same InputMail state opens different screens: Input for a first
                        // mail, Edit when changing an existing one.
                        when (it.inputMailFlow) {
                            InputMail.InputMailFlow.Input -> {
                                navigateActionFlow.value = NavigateAction.OpenScreen(AttachUserMailScreen.InputMail)
                            }

                            InputMail.InputMailFlow.Edit -> {
                                navigateActionFlow.value = NavigateAction.OpenScreen(AttachUserMailScreen.EditMail)
                            }
                        }
                    }

                    is AttachUserMailState.ConfirmMail -> {
                        navigateActionFlow.value = NavigateAction.OpenScreen(AttachUserMailScreen.ConfirmMail)
                    }

                    is AttachUserMailState.VerifyOtp -> {
                        navigateActionFlow.value = NavigateAction.OpenScreen(AttachUserMailScreen.VerifyOtp(it.verifyMfaFlow))
                    }

                    is AttachUserMailState.Terminal -> {
                        // Example: confirmed new mail during a password change gives StartAuth
                        // with SetPasswordAfterMailAttached; an unconfirmed mail, or no password
                        // change, gives Close(success = newMailConfirmed, type).
                        if (it.newMailConfirmed && attachMailArgs.isPasswordChange) {
                            // emit on a MutableStateFlow sets the value without suspending, the
                            // same as the assignments in the other branches.
                            navigateActionFlow.emit(
                                NavigateAction.ShowExternal.StartAuth(
                                    args = StartAuthArgs(
                                        attachMailArgs.sourceInternal,
                                        attachMailArgs.mail,
                                        null,
                                        AuthDefaultState.SetPasswordAfterMailAttached,
                                        false
                                    )
                                )
                            )
                        } else {
                            navigateActionFlow.value = NavigateAction.Close(
                                it.newMailConfirmed,
                                it.attachProcessType
                            )
                        }
                    }
                }
            }
        }
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            // The comparator treats consecutive VerifyOtp states (typing, loading) as equal, so the
            // check below sees VerifyOtp once each time the code screen is entered.
            attachUserMailStateHandler.stateFlow.distinctUntilChanged { old, new ->
                new is AttachUserMailState.VerifyOtp && old is AttachUserMailState.VerifyOtp
            }.collect {
                // Only reaching the code screen straight from the first-mail Input screen counts
                // as an add-mail click; arriving from Edit or another state logs nothing.
                if (it is AttachUserMailState.VerifyOtp
                    && it.prevState is AttachUserMailState.InputMail
                    && it.prevState.inputMailFlow == InputMail.InputMailFlow.Input
                ) {
                    // isExtortionist is reported as true whenever the flow was not started by the
                    // user.
                    if (isAbTestEnabledForAnalytics) {
                        attachMailAnalytics.onAddMailClick(
                            source = attachMailArgs.sourceInternal.nameParam,
                            isExtortionist = !attachMailArgs.isInvokedByUser
                        )
                    } else {
                        attachMailAnalytics.onOldAddMailClick(
                            source = attachMailArgs.sourceInternal.nameParam,
                            isExtortionist = !attachMailArgs.isInvokedByUser
                        )
                    }
                }
            }
        }
    }

    /**
     * Exposes the actions read-only so observers cannot set navigation themselves.
     */
    fun getNavigateActionFlow(): StateFlow<NavigateAction> = navigateActionFlow.asStateFlow()

    /**
     * The analytic event runs synchronously, before CloseClick is handled, so it reads the state
     * the user closed from.
     */
    fun onCloseClick() {
        sendCloseAnalyticEvent()
        viewModelScope.launch {
            attachUserMailStateHandler.handle(
                AttachUserMailMsg.CloseClick
            )
        }
    }

    fun navBackClicked() {
        viewModelScope.launch {
            // Back from an opened screen returns to the screen it was opened from; where there is
            // none (the first screen, or a code step of an MFA flow) the whole process closes.
            val state = attachUserMailStateHandler.stateFlow.value
            // && binds tighter than ||, so this is (VerifyOtp, no MFA flow, prev not None) or
            // (InputMail, prev not None); e.g. VerifyOtp with verifyMfaFlow null and prevState
            // InputMail gives true and the handler gets OpenPrevScreen.
            val hasPrevScreen = state is AttachUserMailState.VerifyOtp && state.verifyMfaFlow == null
                && state.prevState !is AttachUserMailState.None
                || state is AttachUserMailState.InputMail && state.prevState !is AttachUserMailState.None
            // When the last action is not OpenScreen (None, Close or StartAuth), OpenPrevScreen is
            // sent without checking hasPrevScreen.
            when (getNavigateActionFlow().value) {
                is NavigateAction.OpenScreen -> if (!hasPrevScreen) {
                    // Logs a close event only if the state is the Input variant of InputMail, as
                    // checked in sendCloseAnalyticEvent.
                    sendCloseAnalyticEvent()
                    attachUserMailStateHandler.handle(
                        AttachUserMailMsg.CloseClick
                    )
                } else {
                    attachUserMailStateHandler.handle(
                        AttachUserMailMsg.OpenPrevScreen
                    )
                }
                else -> {
                    attachUserMailStateHandler.handle(
                        AttachUserMailMsg.OpenPrevScreen
                    )
                }
            }
        }
    }

    /**
     * Shared by the close button and by back on a screen with no previous one; edit, confirm and
     * code screens send nothing.
     */
    private fun sendCloseAnalyticEvent() {
        val currentStateValue = attachUserMailStateHandler.stateFlow.value
        if (currentStateValue is AttachUserMailState.InputMail && currentStateValue.inputMailFlow == InputMail.InputMailFlow.Input) {
            if (isAbTestEnabledForAnalytics) {
                attachMailAnalytics.onAttachEmailUserClose(
                    source = attachMailArgs.sourceInternal.nameParam,
                    isExtortionist = !attachMailArgs.isInvokedByUser
                )
            } else {
                attachMailAnalytics.onOldAttachEmailUserClose(
                    source = attachMailArgs.sourceInternal.nameParam,
                    isExtortionist = !attachMailArgs.isInvokedByUser
                )
            }
        }
    }

    /**
     * viewModelScope is cancelled by the ViewModel on clear, and the handler's scope is closed
     * after super.onCleared returns.
     */
    override fun onCleared() {
        super.onCleared()
        attachMailScopeHolder.closeScope()
    }
}
