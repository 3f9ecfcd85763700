/*
 * Turns a close-flow message into a terminal state. For an in-progress state it chooses between
 * success and cancellation; any other state comes back unchanged. No branch emits effects. Success
 * is chosen only for SetPassword with an available user outside the ChangePassword flow. Every
 * other Progress state becomes Cancelled with reason UserCancel and keeps the closed state as
 * prevState.
 */
package ru.calvovel.android.auth.core.reduce

import ru.calvovel.android.auth.core.info.getFailureOrNull
import ru.calvovel.android.auth.core.info.getTypeOrNull
import ru.calvovel.android.auth.core.models.AuthEffect
import ru.calvovel.android.auth.core.models.msg.AuthMsg
import ru.calvovel.android.auth.core.models.states.AuthPasswordState
import ru.calvovel.android.auth.core.models.states.AuthState
import ru.calvovel.android.authorization.AuthorizationCommonType

class CloseAuthFlowUseMsgReducer() {
    operator fun invoke(
        state: AuthState,
        msg: AuthMsg.CloseAuthFlow
    ): Pair<AuthState, Set<AuthEffect>> {
        // Any state that is not AuthState.Progress is returned as is with an empty effect set, so
        // the message has no effect there.
        return when (state) {
            is AuthState.Progress -> {
                // пароль уже установлен для доступного пользователя (не смена пароля) - закрытие завершает авторизацию успешно
                val newState: AuthState =
                    when {
                        // All three conditions must hold. For example, a SetPassword state with an
                        // available user but a ChangePassword authCommonType falls through to the
                        // else branch and is cancelled rather than completed.
                        state is AuthPasswordState.SetPassword &&
                                state.user is AuthPasswordState.SetPassword.UserState.UserAvailable &&
                                state.authCommonType !is AuthorizationCommonType.ChangePassword
                        -> AuthState.Terminal.Success(
                            authenticatedUser = (state.user as AuthPasswordState.SetPassword.UserState.UserAvailable).user,
                            type = state.authCommonType,
                            sourceInternal = state.sourceInternal
                        )

                        else -> {
                            // The inner when reads authCommonType from the four password states
                            // that carry it. Any other Progress state yields null, which is not
                            // ChangePassword, so its failure is kept.
                            val authorizationFailure =
                                if (when (state) {
                                        is AuthPasswordState.ConfirmMailByOTP -> state.authCommonType
                                        is AuthPasswordState.SetPassword -> state.authCommonType
                                        is AuthPasswordState.VerifyPassword -> state.authCommonType
                                        is AuthPasswordState.ChangePasswordNoMail -> state.authCommonType
                                        else -> null
                                    } is AuthorizationCommonType.ChangePassword) {
                                    // Closing a ChangePassword flow reports no failure in the
                                    // Cancelled state.
                                    null
                                } else {
                                    // For other flows, the failure taken from the current state is
                                    // carried into Cancelled, and it may itself be null.
                                    state.getFailureOrNull()
                                }
                            // The type also comes from the current state, and prevState holds the
                            // exact state being closed.
                            AuthState.Terminal.Cancelled(
                                failure = authorizationFailure,
                                type = state.getTypeOrNull(),
                                reason = AuthState.Terminal.Cancelled.Reason.UserCancel,
                                prevState = state
                            )
                        }
                    }
                newState to emptySet()
            }

            else -> state to emptySet()
        }
    }
}
