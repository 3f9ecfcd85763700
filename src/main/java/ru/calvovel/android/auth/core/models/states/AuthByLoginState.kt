/*
 * Models login-based authorization as a closed set of progress states: entering a login,
 * recovering a password and creating a profile, each carrying the source that started it. The
 * input and profile states hold a nested step for loading, waiting for user action with an
 * optional failure, or a one-off snackbar or OTP request. The toString overrides pass the login or
 * mail through removeSensitiveInfo, so logging a state does not print the raw value.
 */
package ru.calvovel.android.auth.core.models.states

import ru.calvovel.android.authorization.AuthorizationCommonType
import ru.calvovel.android.authorization.domain.CountryModel
import ru.calvovel.android.authorization.domain.usecase.auth.AuthFailure
import ru.calvovel.android.authorization.models.failures.AuthInputLoginFailure
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.auth.AuthAdditionalInfo
import ru.calvovel.android.core.models.auth.removeSensitiveInfo

/**
 * Because the class is sealed, a when over these states must cover all three subclasses or have an
 * else branch.
 */
sealed class AuthByLoginState : AuthState.Progress {
    abstract val sourceInternal: SourceInternal

    data class InputLoginState(
        val login: String,
        val step: Step,
        val additionalInfo: AuthAdditionalInfo?,
        val userCountry: CountryModel?,
        override val sourceInternal: SourceInternal,
        val authCommonType: AuthorizationCommonType,
    ) : AuthByLoginState() {

        /**
         * Step is a plain interface rather than a sealed one, so a when over it needs an else
         * branch.
         */
        interface Step {
            object Loading : Step {
                /**
                 * Replaces the default class-name-and-hash output so that logs show a stable name.
                 */
                override fun toString(): String = "Loading"
            }

            data class WaitingActions(
                val failure: AuthInputLoginFailure?
            ) : Step, StepMayFail

            sealed interface ShowSnackBar : Step {
                data class ShowSnackBarFailure(val authFailure: AuthFailure) : ShowSnackBar
                data class ShowReloginMessage(val sourceInternal: SourceInternal) : ShowSnackBar
            }
        }

        // The login is masked and only the presence of additional info is shown
        override fun toString(): String {
            val login = login.removeSensitiveInfo()
            // Only whether additional info exists is logged; authCommonType and sourceInternal are
            // left out of the string.
            val additionalInfo = additionalInfo != null
            return "AuthByLoginState.InputLoginState(login=$login, step=$step," +
                " userCountry=$userCountry, additionalInfo=$additionalInfo)"
        }
    }

    data class RecoverPasswordState(
        val login: String,
        val prevState: AuthState.Progress?,
        override val sourceInternal: SourceInternal,
    ) : AuthByLoginState() {
        /**
         * prevState is left out of the string, so a nested previous state is not printed.
         */
        override fun toString(): String =
            "AuthByLoginState.RecoverPasswordState(login=${login.removeSensitiveInfo()}, sourceInternal=$sourceInternal)"
    }

    data class CreateProfileState(
        val mail: String,
        val step: Step,
        val prevState: AuthState.Progress,
        override val sourceInternal: SourceInternal,
        val mailSubscriptionsAllowed: Boolean,
        val authCommonType: AuthorizationCommonType,
    ) : AuthByLoginState() {
        /**
         * Unlike InputLoginState.Step, this Step is sealed, so a when over it can be exhaustive
         * without an else branch.
         */
        sealed class Step {
            object RequestingOtp : Step()

            object Loading : Step() {
                override fun toString(): String = "Loading"
            }

            data class WaitingActions(
                val failure: AuthInputLoginFailure?
            ) : Step(), StepMayFail
        }

        /**
         * Only the masked mail and the step are printed; prevState, the source, the subscription
         * flag and the type are omitted.
         */
        override fun toString(): String =
            "AuthByLoginState.CreateProfileState(mail=${mail.removeSensitiveInfo()}, step=$step)"

    }
}
