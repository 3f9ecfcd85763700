/*
 * Wraps an AuthStateHandler so that its states and messages are reported to AuthAnalytics, while
 * all handling is passed to the wrapped handler. Two coroutines under a child job watch the
 * wrapped handler's flows. One reports each change in the class of the state. The other reports
 * each message together with the state current at that moment. When a terminal state arrives, the
 * child job is cancelled, which stops both watchers.
 */
package ru.calvovel.android.auth.core.wrappers

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import ru.calvovel.android.auth.core.AuthStateHandler
import ru.calvovel.android.auth.core.models.msg.AuthMsg
import ru.calvovel.android.auth.core.models.states.AuthByLoginState
import ru.calvovel.android.auth.core.models.states.AuthByPhoneState
import ru.calvovel.android.auth.core.models.states.AuthPasswordState
import ru.calvovel.android.auth.core.models.states.AuthState
import ru.calvovel.android.auth.core.models.states.LastAuthoriseState
import ru.calvovel.android.auth.core.models.states.SocialAuthState
import ru.calvovel.android.auth.core.models.states.TabAuthState
import ru.calvovel.android.authorization.analytics.AnalyticsOtpScenario
import ru.calvovel.android.authorization.analytics.AuthAnalytics
import ru.calvovel.android.authorization.analytics.models.SwitchAuthoriseType
import ru.calvovel.tea.StateHandlerScope

internal fun AuthStateHandler.analyticsWrapper(
    authAnalytics: AuthAnalytics,
    stateHandlerScope: StateHandlerScope,
) = object : AuthStateHandler {
    // The job is a child of the scope's job, so cancelling the scope also stops these collectors,
    // while cancelling this job leaves the scope running.
    val job: CompletableJob = Job(stateHandlerScope.coroutineContext[Job])

    init {
        stateHandlerScope.launch(job) {
            // Because only classes are compared, two VerifyPassword states in a row with different
            // logins send analytics once, and a later SetPassword sends again.
            stateFlow
                // report only when the kind of state changes
                .distinctUntilChanged { old, new -> old::class == new::class }
                .collect { state ->
                    sendAnalytics(state)
                }
        }
        stateHandlerScope.launch(job) {
            // The state is read when the collector receives the message, so it may already be the
            // state that handling this message produced.
            msgFlow.collect { msg ->
                sendAnalytics(msg, stateFlow.value)
            }
        }
    }

    override suspend fun handle(msg: AuthMsg) {
        // The labelled this refers to the wrapped handler; an unlabelled call would recurse into
        // this wrapper.
        this@analyticsWrapper.handle(msg)
    }

    override val msgFlow: SharedFlow<AuthMsg> get() = this@analyticsWrapper.msgFlow

    override val stateFlow: StateFlow<AuthState> get() = this@analyticsWrapper.stateFlow

    // Some events depend on the current state. MethodSelected is reported only while on
    // TabAuthState, and ForgotPassword only while on VerifyPassword. Otherwise those messages send
    // nothing.
    fun sendAnalytics(msg: AuthMsg, state: AuthState) {
        when (msg) {
            is AuthMsg.TabAuthMsg.MethodSelected -> {
                if (state is TabAuthState) {
                    val authoriseType = when (msg.method) {
                        TabAuthState.AuthMethod.EmailOrLogin -> SwitchAuthoriseType.LoginOrEmail
                        TabAuthState.AuthMethod.Phone -> SwitchAuthoriseType.Phone
                    }
                    authAnalytics.tabSwitch(authoriseType)
                }
            }
            is AuthMsg.VerifyPasswordMsg.ForgotPassword -> {
                if (state is AuthPasswordState.VerifyPassword) {
                    authAnalytics.forgotPasswordClick(state.authLogin)
                }
            }
            is AuthMsg.TabAuthMsg.SocialClick -> {
                authAnalytics.sosNetClick(msg.socNet)
            }
            is AuthMsg.TabAuthMsg.OtherMethodClick -> {
                authAnalytics.oauthOtherClick()
            }
            is AuthMsg.TabAuthMsg.PublicOfferClick -> {
                authAnalytics.publicOfferClick()
            }
            is AuthMsg.TabAuthMsg.PersonalDataClick -> {
                authAnalytics.personalDataClick()
            }
            is AuthMsg.SocialAuthMsg.MethodSelected -> {
                authAnalytics.sosNetClick(msg.socNet)
            }
            is AuthMsg.SocialAuthMsg.PublicOfferClick -> {
                authAnalytics.publicOfferClick()
            }
            is AuthMsg.SocialAuthMsg.PersonalDataClick -> {
                authAnalytics.personalDataClick()
            }
            is AuthMsg.LastAuthoriseMsg.OnLastAuthoriseClick -> {
                authAnalytics.lastAuthoriseChoose()
            }
            is AuthMsg.LastAuthoriseMsg.OnOtherWayAuthorise -> {
                authAnalytics.lastAuthoriseOtherMethod()
            }
            // Other messages send nothing.
            else -> Unit
        }
    }

    // Reports a submit from the tab screen only when the screen left behind was a TabAuthState.
    // For example, a Phone tab sends submitPhone and then authorizationSubmit. A null or any other
    // previous state sends nothing.
    fun AuthAnalytics.sendTabSubmitAnalyticsIfNeed(prevState: AuthState?) {
        val state = prevState as? TabAuthState ?: return
        when (state.authMethod) {
            TabAuthState.AuthMethod.EmailOrLogin -> submitEmail()
            TabAuthState.AuthMethod.Phone -> submitPhone()
        }
        authorizationSubmit()
    }

    fun sendAnalytics(state: AuthState) {
        // Branches are tested top to bottom and the first match wins, so the order decides which
        // event a state sends if it matches more than one type.
        when (state) {
            is SocialAuthState -> {
                authAnalytics.otherMethodsShown()
            }
            is AuthPasswordState.VerifyPassword -> {
                authAnalytics.sendTabSubmitAnalyticsIfNeed(state.prevState)
                authAnalytics.enterPasswordShown(state.authLogin)
            }
            is AuthByLoginState.InputLoginState -> {
                authAnalytics.authScreenShown(state.sourceInternal)
            }
            is AuthByPhoneState.InputPhoneNumber -> {
                authAnalytics.enterPhoneShown()
            }
            is AuthPasswordState.SetPassword -> {
                authAnalytics.setPasswordShown(state.authLogin)
            }
            is AuthByLoginState.CreateProfileState -> {
                authAnalytics.sendTabSubmitAnalyticsIfNeed(state.prevState)
                authAnalytics.createProfileShown()
            }
            is AuthByPhoneState.VerifyOtp -> {
                authAnalytics.sendTabSubmitAnalyticsIfNeed(state.prevState)
                // A password restore counts as Recover. A phone login counts as Registration.
                val scenario = when (state.flowType) {
                    AuthByPhoneState.VerifyOtp.FlowType.RestorePassword -> AnalyticsOtpScenario.Recover
                    AuthByPhoneState.VerifyOtp.FlowType.AuthByPhone -> AnalyticsOtpScenario.Registration
                }
                authAnalytics.enterPhoneOtpShown(scenario)
            }
            is AuthState.Terminal -> {
                // Only a Cancelled terminal state sends a close event. Other terminal states send
                // nothing but still cancel the job.
                if (state is AuthState.Terminal.Cancelled) {
                    // Cancelling from the last-authorise screen sends its own close event instead
                    // of the general screen-closed event.
                    if (state.prevState is LastAuthoriseState) {
                        authAnalytics.lastAuthoriseClose()
                    } else {
                        authAnalytics.authScreenClosed()
                    }
                }
                // Cancelling the job stops both collectors, including the one running this call,
                // so no analytics are sent after a terminal state.
                job.cancel()
            }
            is AuthPasswordState.ConfirmMailByOTP -> {
                authAnalytics.enterMailOtpShown(AnalyticsOtpScenario.Registration, state.mailSubscriptionsAllowed)
            }
            is LastAuthoriseState -> {
                authAnalytics.lastAuthoriseShow()
            }
            is TabAuthState -> {
                authAnalytics.authScreenShown(state.sourceInternal)
            }
            // Other states send nothing.
            else -> Unit
        }
    }
}
