/*
 * Runs the authorization flow UI on top of an AuthStateHandler resolved from the scope that
 * AuthScopeHolder holds. The view model sends messages to the handler: a prepare message at start,
 * then close and back requests. It collects the handler's state flow through AuthStateCollector,
 * which receives this view model and can reach its internal helpers. Progress states become a
 * screen plus a back-button flag in uiState. Terminal states drive login notifications, credential
 * storage, external navigation through navigateActionFlow and profile performance tracking. The
 * scope stays open for the view model's lifetime and is closed in onCleared.
 */
package ru.calvovel.android.auth.root

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.calvovel.android.account.domain.credentials.UpdateUserAuthCredentialsUseCase
import ru.calvovel.android.account.domain.usecase.SyncGalvenorUseCase
import ru.calvovel.android.account.managers.AuthorizationNotifyProvider
import ru.calvovel.android.auth.core.AuthStateHandler
import ru.calvovel.android.auth.navigation.AuthScreen
import ru.calvovel.android.auth.core.models.msg.AuthMsg
import ru.calvovel.android.auth.core.models.states.AuthByLoginState
import ru.calvovel.android.auth.core.models.states.AuthByPhoneState
import ru.calvovel.android.auth.core.models.states.AuthPasswordState
import ru.calvovel.android.auth.core.models.states.AuthState
import ru.calvovel.android.auth.core.models.states.LastAuthoriseState
import ru.calvovel.android.auth.core.models.states.SocialAuthState
import ru.calvovel.android.auth.core.models.states.TabAuthState
import ru.calvovel.android.authorization.AuthorizationCommonType
import ru.calvovel.android.commons.di.SnackbarDependencyProvider
import ru.calvovel.android.core.models.auth.AttachMailArgs
import ru.calvovel.android.core.models.auth.RalvaNoArgs
import ru.calvovel.android.core.models.auth.StartAuthArgs
import ru.calvovel.android.core.models.auth.UserAuthLogin
import ru.calvovel.android.performance.interaction.tracker.ProfilePerformanceTracker
import ru.calvovel.android.performance.interaction.tracker.ProfilePerformanceTracker.ProfilePerformance.ProfileSuccessLogin
import ru.calvovel.android.performance.interaction.tracker.ProfilePerformanceTracker.ProfilePerformance.ProfileSuccessOTPLogin
import ru.calvovel.android.performance.interaction.tracker.ProfilePerformanceTracker.ProfilePerformance.ProfileSuccessSetPasswordAndLogin
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.strings.R

/**
 * Arguments, scope holder and use cases are injected once and kept for the whole flow;
 * syncGalvenorUseCase is internal so code outside the class, such as the state collector, can call
 * it.
 */
class AuthViewModel(
    private val startAuthArgs: StartAuthArgs,
    private val scopeHolder: AuthScopeHolder,
    private val authorizationNotifyProvider: AuthorizationNotifyProvider,
    private val snackbarProvider: SnackbarDependencyProvider,
    private val resourceProvider: ResourceProvider,
    internal val syncGalvenorUseCase: SyncGalvenorUseCase,
    private val profilePerformanceTracker: ProfilePerformanceTracker,
    private val updateUserAuthCredentialsUseCase: UpdateUserAuthCredentialsUseCase,
) : ViewModel() {

    /**
     * Navigation requests are held as StateFlow state starting at null, so a late collector still
     * receives the last action, while emitting an action equal to the current value does not
     * notify collectors again.
     */
    internal val mutableNavigateAction = MutableStateFlow<NavigateAction?>(null)
    val navigateActionFlow: StateFlow<NavigateAction?> = mutableNavigateAction.asStateFlow()

    data class UiState(
        val screen: AuthScreen?,
        val navBackIsVisible: Boolean
    )

    /**
     * Screen starts as null and the back button hidden until the first progress state is mapped by
     * mapToUiState.
     */
    internal val mutableUiState: MutableStateFlow<UiState> =
        MutableStateFlow(
            UiState(
                screen = null,
                navBackIsVisible = false
            )
        )
    internal val uiState = mutableUiState.asStateFlow()

    /**
     * The handler is looked up once at construction, so the scope must already be open here;
     * closing it in onCleared ends the handler's use.
     */
    private val stateHandler = scopeHolder.getScope().get<AuthStateHandler>(
        clazz = AuthStateHandler::class
    )

    /**
     * The three metrics this class ever starts or stops; removePerformences clears all of them
     * together.
     */
    private val profilePerformances = listOf(
        ProfileSuccessSetPasswordAndLogin,
        ProfileSuccessLogin,
        ProfileSuccessOTPLogin,
    )

    init {
        viewModelScope.launch {
            // The prepare message is handled before collection starts inside the same coroutine,
            // so the first state collected already reflects the start arguments.
            stateHandler.handle(msg = AuthMsg.PrepareDataBeforeAuth(startAuthArgs))
            // AuthStateCollector maps progress states to the UI state and, on a terminal state,
            // notifies, shows the next feature, syncs Galvenor after a login and then closes.
            stateHandler
                .stateFlow
                .collect(AuthStateCollector(this@AuthViewModel))
        }
    }

    /**
     * Chooses follow-up UI for a terminal state; for example, a Cancelled state with reason
     * StartAttachMail emits AttachMail carrying its email, source and password-change flag, while
     * UserCancel does nothing.
     */
    internal suspend fun checkToShowNextFeature(terminal: AuthState.Terminal) {
        when (terminal) {
            is AuthState.Terminal.Cancelled -> when (val reason = terminal.reason) {
                is AuthState.Terminal.Cancelled.Reason.StartAttachMail -> mutableNavigateAction.emit(
                    NavigateAction.ShowExternal.AttachMail(
                        AttachMailArgs(
                            reason.email,
                            reason.sourceInternal,
                            isPasswordChange = reason.isPasswordChange
                        )
                    )
                )
                AuthState.Terminal.Cancelled.Reason.UserCancel -> Unit
            }
            is AuthState.Terminal.Success -> {
                // Only a successful password change shows a snackbar; other successes show nothing
                // here.
                if (terminal.type is AuthorizationCommonType.ChangePassword) {
                    snackbarProvider.showMessage(resourceProvider.getString(R.string.authorization_pass_is_changed))
                }
            }
        }
    }

    /**
     * Both when blocks list progress subtypes by hand and throw for anything else, so a new
     * progress state needs a branch in each or mapping it will crash the collector.
     */
    internal fun mapToUiState(progress: AuthState.Progress): UiState {
        // For example, RecoverPasswordState maps to the RecoverPassword screen with back visible
        // only when its prevState is non-null; SelectionCountry always shows back.
        val screen = when (progress) {
            is AuthByLoginState.InputLoginState -> AuthScreen.StartAuth
            is TabAuthState -> AuthScreen.TabAuth
            is AuthByPhoneState.InputPhoneNumber -> AuthScreen.AuthByPhone
            is AuthByPhoneState.SelectionCountry -> AuthScreen.SelectCountry
            is AuthByPhoneState.VerifyOtp -> AuthScreen.VerifyNumber
            is SocialAuthState -> AuthScreen.SocialAuth
            is AuthPasswordState.VerifyPassword -> AuthScreen.EnterPassword
            is AuthPasswordState.SetPassword -> AuthScreen.SetPassword
            is AuthPasswordState.ConfirmMailByOTP -> AuthScreen.VerifyMail
            is AuthByLoginState.RecoverPasswordState -> AuthScreen.RecoverPassword
            is AuthByLoginState.CreateProfileState -> AuthScreen.CreateProfile
            is AuthPasswordState.PasswordConfirmationChoice -> AuthScreen.PasswordConfirmationChoice
            is AuthPasswordState.ChangePasswordNoMail -> AuthScreen.ChangePasswordNoMail
            is LastAuthoriseState -> AuthScreen.LastAuthorise
            else -> throw NoWhenBranchMatchedException()
        }
        // Кнопка "назад" видна, только если есть куда возвращаться
        val navBackIsVisible = when (progress) {
            is AuthByLoginState.CreateProfileState -> true
            is AuthByLoginState.InputLoginState, is TabAuthState -> false
            is AuthByLoginState.RecoverPasswordState -> progress.prevState != null
            is AuthPasswordState.PasswordConfirmationChoice -> false
            is AuthByPhoneState.InputPhoneNumber -> progress.prevState != null
            is AuthByPhoneState.SelectionCountry -> true
            is AuthByPhoneState.VerifyOtp -> progress.prevState != null
            is AuthPasswordState.ChangePasswordNoMail, is AuthPasswordState.ConfirmMailByOTP -> true
            is AuthPasswordState.SetPassword -> false
            is AuthPasswordState.VerifyPassword -> progress.prevState != null
            is LastAuthoriseState -> false
            is SocialAuthState -> progress.prevState != null
            else -> throw NoWhenBranchMatchedException()
        }
        // A fresh UiState is built on every progress state, so nothing from the previous screen
        // carries over.
        return UiState(screen, navBackIsVisible)
    }

    /**
     * Reports the outcome of a terminal state to the authorization notifier; success also persists
     * the new credentials.
     */
    internal suspend fun notify(terminal: AuthState.Terminal) {
        when (terminal) {
            is AuthState.Terminal.Cancelled -> {
                val type = terminal.type
                // A failed login is reported only when both the auth type and a failure are
                // present; a plain user cancel has no failure and stays silent.
                if (type != null && terminal.failure != null) {
                    // The reported login depends on the type: an Otp with a phone gives the
                    // formatted number, Socnet gives the network's string form, and OnetimeSid or
                    // ChangePassword give an empty string.
                    val login = when (type) {
                        is AuthorizationCommonType.LoginOrMail -> type.login
                        is AuthorizationCommonType.Otp -> when (val userAuthLogin = type.userAuthLogin) {
                            is UserAuthLogin.LoginOrMail -> userAuthLogin.login
                            is UserAuthLogin.Phone -> userAuthLogin.phoneNumber.formatted
                        }
                        is AuthorizationCommonType.PhoneWithPassword -> type.phoneNumber.formatted
                        is AuthorizationCommonType.Socnet -> type.socNet.toString()
                        is AuthorizationCommonType.Pin -> type.pin
                        is AuthorizationCommonType.OnetimeSid,
                        is AuthorizationCommonType.ChangePassword -> ""
                    }
                    // The failure code and message are always passed as 0 and an empty string.
                    authorizationNotifyProvider.notifyDidFailToLogin(login, 0, "")
                }
            }
            is AuthState.Terminal.Success -> {
                // A password change ends without storing credentials or announcing a login.
                if (terminal.type is AuthorizationCommonType.ChangePassword) {
                    return
                }
                val combined = terminal.authenticatedUser
                // Credentials are stored before the user is marked permanent and the login is
                // announced, so listeners see the saved credentials.
                updateUserAuthCredentialsUseCase(combined.userAuthCredentials)
                val user = combined.user
                user.setIsTemporaryAccount(false)
                // The social network is passed only for Socnet logins and is null for every other
                // type.
                val socnet = terminal.type as? AuthorizationCommonType.Socnet
                authorizationNotifyProvider.notifyUserDidLogin(user, socnet?.socNet)
            }
        }
    }

    /**
     * Keeps profile timing metrics in step with the flow: the OTP metric starts when VerifyOtp
     * enters Loading and is discarded when WaitingActions carries a failure.
     */
    internal fun processPerformance(state: AuthState) {
        when (state) {
            is AuthByPhoneState.VerifyOtp -> when (val step = state.step) {
                is AuthByPhoneState.VerifyOtp.Step.WaitingActions -> {
                    if (step.failure != null) {
                        profilePerformanceTracker.removePerformance(ProfileSuccessOTPLogin)
                    }
                }
                is AuthByPhoneState.VerifyOtp.Step.Loading ->
                    profilePerformanceTracker.startPerformance(ProfileSuccessOTPLogin)
            }
            is AuthState.Terminal.Cancelled -> removePerformences()
            is AuthState.Terminal.Success -> {
                // Success stops the metric that matches the type; for example, LoginOrMail stops
                // both the login and the set-password-and-login metrics, and Otp stops only the
                // OTP metric.
                when (state.type) {
                    is AuthorizationCommonType.Otp ->
                        profilePerformanceTracker.stopAndRemovePerformance(ProfileSuccessOTPLogin)
                    is AuthorizationCommonType.ChangePassword ->
                        profilePerformanceTracker.stopAndRemovePerformance(ProfileSuccessSetPasswordAndLogin)
                    is AuthorizationCommonType.LoginOrMail -> {
                        profilePerformanceTracker.stopAndRemovePerformance(ProfileSuccessLogin)
                        profilePerformanceTracker.stopAndRemovePerformance(ProfileSuccessSetPasswordAndLogin)
                    }
                    else -> Unit
                }
                // Any metric still tracked after a success is discarded so it cannot be measured
                // against a later login.
                removePerformences()
            }
            is AuthPasswordState.SetPassword -> {
                // Reaching SetPassword always drops the plain login metric, and a set-password
                // failure clears every metric.
                profilePerformanceTracker.removePerformance(ProfileSuccessLogin)
                when (val step = state.step) {
                    is AuthPasswordState.SetPassword.Step.Loading -> Unit
                    is AuthPasswordState.SetPassword.Step.WaitingActions -> {
                        if (step.failure != null) {
                            removePerformences()
                        }
                    }
                }
            }
            is AuthPasswordState.VerifyPassword -> when (val step = state.step) {
                is AuthPasswordState.VerifyPassword.Step.Loading -> Unit
                is AuthPasswordState.VerifyPassword.Step.WaitingActions -> {
                    // A wrong password clears all metrics instead of leaving a running timer.
                    if (step.failure != null) {
                        removePerformences()
                    }
                }
            }
            else -> Unit
        }
    }

    /**
     * Сбрасывает все отслеживаемые перформансы авторизации.
     */
    private fun removePerformences() {
        // Each of the three metrics is removed even if it was never started.
        profilePerformances.forEach(profilePerformanceTracker::removePerformance)
    }

    /**
     * Only sends the close message; what follows reaches the UI through the collected state flow.
     */
    fun closeAuthFlow() {
        viewModelScope.launch {
            stateHandler.handle(AuthMsg.CloseAuthFlow)
        }
    }

    /**
     * Asks the handler for the previous screen; the visible result arrives as a new progress
     * state.
     */
    fun openPrevScreen() {
        viewModelScope.launch {
            stateHandler.handle(AuthMsg.OpenPrevScreen)
        }
    }

    /**
     * Metrics are dropped first, then the handler's scope is closed, so stateHandler must not be
     * used after this point.
     */
    override fun onCleared() {
        removePerformences()
        super.onCleared()
        scopeHolder.closeScope()
    }

    /**
     * Navigation requests for the UI: either close the flow or open a feature outside the
     * authorization flow with its arguments.
     */
    sealed class NavigateAction {
        data object CloseAuth : NavigateAction()
        sealed class ShowExternal : NavigateAction() {
            data class AttachMail(val args: AttachMailArgs) : ShowExternal()
            data class RalvaNo(val args: RalvaNoArgs) : ShowExternal()
        }
    }
}
