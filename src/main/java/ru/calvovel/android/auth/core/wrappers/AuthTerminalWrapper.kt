/*
 * Decorates an AuthStateHandler so that states, messages and handling pass straight through to the
 * wrapped handler, while a coroutine launched in stateHandlerScope watches that handler's state
 * flow. The watcher skips None and Progress states. On the first Terminal state it records the
 * sign-in type through setLastAuthoriseUseCase if the state is a Success, then cancels its own job
 * so watching stops. Callers use the returned handler exactly as they would the original.
 */
package ru.calvovel.android.auth.core.wrappers

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import ru.calvovel.android.auth.core.AuthStateHandler
import ru.calvovel.android.auth.core.models.msg.AuthMsg
import ru.calvovel.android.auth.core.models.states.AuthState
import ru.calvovel.android.authorization.AuthorizationCommonType
import ru.calvovel.android.core.models.auth.UserAuthLogin
import ru.calvovel.android.lastlogin.domain.model.LastAuthoriseType
import ru.calvovel.android.lastlogin.domain.usecase.SetLastAuthoriseUseCase
import ru.calvovel.tea.StateHandlerScope

/**
 * Terminal wrapper is used to set lastAuthorise option after successful sign-in/sign-up operations.
 * It stops observing the state once a terminal state has been reached.
 *
 * @param setLastAuthoriseUseCase saves the last used authorisation type.
 */
internal fun AuthStateHandler.authTerminalWrapper(
    setLastAuthoriseUseCase: SetLastAuthoriseUseCase,
    stateHandlerScope: StateHandlerScope,
): AuthStateHandler {
    // Captured here because inside the object below `this` refers to the wrapper, not to the
    // handler being wrapped.
    val originStateHandler = this
    return object : AuthStateHandler {

        /**
         * Parent of the state collector below; it is a child of stateHandlerScope, so the
         * collector stops when it is cancelled or when that scope is cancelled.
         */
        val job = Job(stateHandlerScope.coroutineContext[Job])

        /**
         * Exposes the wrapped handler's flow unchanged, so subscribers see the same states that
         * the watcher collects.
         */
        override val stateFlow: StateFlow<AuthState>
            get() = originStateHandler.stateFlow

        override val msgFlow: SharedFlow<AuthMsg>
            get() = originStateHandler.msgFlow

        override suspend fun handle(msg: AuthMsg) {
            originStateHandler.handle(msg)
        }

        /**
         * Runs when the wrapper is built, so watching starts before any message is handled; being
         * a StateFlow, the source delivers its current value at once.
         */
        init {
            stateHandlerScope.launch(job) {
                originStateHandler
                    .stateFlow
                    // only a change of the kind of state is of interest
                    .distinctUntilChanged { old, new -> old::class == new::class }
                    .collect { authState ->
                        when (authState) {
                            is AuthState.None,
                            is AuthState.Progress -> return@collect
                            is AuthState.Terminal -> {
                                // Any other Terminal state also reaches the cancel below, but
                                // nothing is saved for it.
                                if (authState is AuthState.Terminal.Success) {
                                    saveLastLoginType(authState)
                                }
                            }
                        }
                        // Reached only for Terminal states, because None and Progress return
                        // first. Cancelling ends the collection, so states emitted after the first
                        // terminal one are never seen or saved.
                        job.cancel()
                    }
            }
        }

        /**
         * Maps the successful sign-in type to a LastAuthoriseType and hands it to the use case;
         * types with no mapping store nothing.
         */
        internal suspend fun saveLastLoginType(success: AuthState.Terminal.Success) {
            // Read once so that every branch stamps the same epoch-millisecond time.
            val currentTime = System.currentTimeMillis()
            val lastAuthoriseType = when (val commonType = success.type) {
                is AuthorizationCommonType.Otp -> {
                    // An OTP sign-in is filed under its login kind: a phone login becomes
                    // PhoneAuthorise and a login or mail becomes LoginOrEmail, matching the
                    // password-based branches.
                    when (val userAuthLogin = commonType.userAuthLogin) {
                        is UserAuthLogin.Phone -> LastAuthoriseType.PhoneAuthorise(
                            userPhoneNumber = userAuthLogin.phoneNumber,
                            timestamp = currentTime,
                        )

                        is UserAuthLogin.LoginOrMail -> LastAuthoriseType.LoginOrEmail(
                            login = userAuthLogin.login,
                            timestamp = currentTime,
                        )
                    }
                }

                is AuthorizationCommonType.LoginOrMail -> {
                    LastAuthoriseType.LoginOrEmail(
                        login = commonType.login,
                        timestamp = currentTime,
                    )
                }

                is AuthorizationCommonType.PhoneWithPassword -> {
                    LastAuthoriseType.PhoneAuthorise(
                        userPhoneNumber = commonType.phoneNumber,
                        timestamp = currentTime,
                    )
                }

                is AuthorizationCommonType.Socnet -> {
                    LastAuthoriseType.SocNetAuthorise(
                        socNet = commonType.socNet,
                        timestamp = currentTime,
                    )
                }

                is AuthorizationCommonType.OnetimeSid, is AuthorizationCommonType.Pin -> {
                    // One-time session id and pin sign-ins record no last login type.
                    null
                }

                is AuthorizationCommonType.ChangePassword -> {
                    // Password changes are not recorded as a last login type either.
                    null
                }
            }
            // A null result skips the use case, so nothing is stored for OnetimeSid, Pin or
            // ChangePassword.
            lastAuthoriseType?.let { type ->
                setLastAuthoriseUseCase(
                    authorise = type
                )
            }
        }
    }
}
