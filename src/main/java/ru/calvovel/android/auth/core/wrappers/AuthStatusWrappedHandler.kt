/*
 * Mirrors the auth state flow into AuthStatusHolder.loginLogoutStatus, so the holder shows which
 * kind of authorization is running. All AuthStateHandler members are delegated to the wrapped
 * handler. Construction launches a collector on a child job of the scope's job. Progress states
 * are mapped through getTypeOrNull to a UserAuthorization status. A terminal state clears the
 * status and cancels the collector, so tracking ends at the first terminal state.
 */
package ru.calvovel.android.auth.core.wrappers

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import ru.calvovel.android.account.managers.LoginLogoutProgressStatus
import ru.calvovel.android.auth.core.AuthStateHandler
import ru.calvovel.android.auth.core.info.getTypeOrNull
import ru.calvovel.android.auth.core.models.states.AuthState
import ru.calvovel.android.authorization.AuthorizationCommonType
import ru.calvovel.android.authorization.domain.AuthStatusHolder
import ru.calvovel.android.core.models.auth.UserAuthLogin
import ru.calvovel.tea.StateHandlerScope

internal class AuthStatusWrappedHandler(
    private val handler: AuthStateHandler,
    authStatusHolder: AuthStatusHolder,
    scope: StateHandlerScope
) : AuthStateHandler by handler {

    /**
     * This is a child of the scope's Job, so cancelling it stops only this collector, while
     * cancelling the scope also cancels it; if the context has no Job it becomes a root job.
     */
    val job = Job(scope.coroutineContext[Job])

    init {
        scope.launch(job) {
            // React only when the state switches to another kind of state
            stateFlow.distinctUntilChanged { old, new -> old::class == new::class }.collect { state ->
                when (state) {
                    is AuthState.None -> Unit
                    is AuthState.Progress -> {
                        // A progress state with no known type writes null, which clears any status
                        // set earlier.
                        authStatusHolder.loginLogoutStatus = when (val type = state.getTypeOrNull()) {
                                null -> null
                                is AuthorizationCommonType.LoginOrMail -> {
                                    LoginLogoutProgressStatus.UserAuthorization.LoginOrMail(type.login)
                                }

                                is AuthorizationCommonType.Otp -> {
                                    // The login kind picks the OTP status: a login or mail gives
                                    // MailOtp, and a phone gives PhoneOtp.
                                    when (val userAuthLogin = type.userAuthLogin) {
                                        is UserAuthLogin.LoginOrMail -> {
                                            LoginLogoutProgressStatus.UserAuthorization.MailOtp(userAuthLogin.login)
                                        }
                                        is UserAuthLogin.Phone -> {
                                            LoginLogoutProgressStatus.UserAuthorization.PhoneOtp(userAuthLogin.phoneNumber)
                                        }
                                    }
                                }

                                is AuthorizationCommonType.PhoneWithPassword -> {
                                    LoginLogoutProgressStatus.UserAuthorization.PhoneWithPassword(type.phoneNumber)
                                }

                                is AuthorizationCommonType.Socnet -> {
                                    LoginLogoutProgressStatus.UserAuthorization.Socnet(type.socNet)
                                }

                                is AuthorizationCommonType.OnetimeSid -> {
                                    LoginLogoutProgressStatus.UserAuthorization.OnetimeSid(type.sid)
                                }

                                is AuthorizationCommonType.Pin -> {
                                    LoginLogoutProgressStatus.UserAuthorization.Pin(type.pin)
                                }

                                is AuthorizationCommonType.ChangePassword -> {
                                    // Password change reuses the OTP statuses, so the holder
                                    // cannot tell it apart from an OTP login that has the same
                                    // login value.
                                    when (val userAuthLogin = type.userAuthLogin) {
                                        is UserAuthLogin.LoginOrMail -> {
                                            LoginLogoutProgressStatus.UserAuthorization.MailOtp(userAuthLogin.login)
                                        }
                                        is UserAuthLogin.Phone -> {
                                            LoginLogoutProgressStatus.UserAuthorization.PhoneOtp(userAuthLogin.phoneNumber)
                                        }
                                    }
                                }
                            }
                    }

                    is AuthState.Terminal -> {
                        // The status is cleared before the job is cancelled, so the holder is not
                        // left showing a finished authorization.
                        authStatusHolder.loginLogoutStatus = null
                        // This cancels the coroutine doing the collecting, so no later state, not
                        // even a new Progress, is mirrored after a terminal state.
                        job.cancel()
                    }
                }
            }
        }
    }
}
