/*
 * Models the authorization flow as a closed hierarchy of states: None when idle, Progress for
 * in-flight states, and Terminal for how a flow ended. Terminal is either Cancelled or Success, so
 * a when over AuthState can be exhaustive.
 */
package ru.calvovel.android.auth.core.models.states

import ru.calvovel.android.authorization.AuthorizationCommonType
import ru.calvovel.android.authorization.models.AuthProfileCombined
import ru.calvovel.android.authorization.models.failures.AuthorizationCommonFailure
import ru.calvovel.android.core.models.analytic.SourceInternal

sealed interface AuthState {
    object None : AuthState {
        override fun toString(): String {
            return "AuthState.None"
        }
    }

    sealed interface Progress : AuthState

    sealed class Terminal : AuthState {

        /**
         * Cancelled keeps prevState, the state the flow left, so it is still there after stopping.
         * Failure and type may be null.
         */
        data class Cancelled(
            val failure: AuthorizationCommonFailure?,
            val type: AuthorizationCommonType?,
            val reason: Reason,
            val prevState: AuthState,
        ) : Terminal() {


            sealed class Reason {
                data object UserCancel : Reason() {
                    override fun toString(): String {
                        return "UserCancel"
                    }
                }

                /**
                 * Unlike UserCancel, this reason carries a source, an optional email and a
                 * password-change flag.
                 */
                data class StartAttachMail(
                    val sourceInternal: SourceInternal,
                    val email: String?,
                    val isPasswordChange: Boolean
                ) : Reason()
            }
        }

        data class Success(
            val authenticatedUser: AuthProfileCombined,
            val type: AuthorizationCommonType,
            val sourceInternal: SourceInternal,
        ) : Terminal() {
            /**
             * Prints only the user's id instead of the whole profile object.
             */
            override fun toString(): String {
                return "AuthState.Terminal.Success(authenticatedUser=${authenticatedUser.user.userId}, type=$type, sourceInternal=$sourceInternal)"
            }
        }
    }
}
