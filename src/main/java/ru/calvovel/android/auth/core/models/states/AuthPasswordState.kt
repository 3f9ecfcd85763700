package ru.calvovel.android.auth.core.models.states

import ru.calvovel.android.auth.core.models.AuthorizationCommonType
import ru.calvovel.android.auth.core.models.UserAuthLogin
import ru.calvovel.android.auth.core.models.failures.AuthInputPasswordFailure
import ru.calvovel.android.auth.core.models.failures.AuthSetNewPasswordFailure
import ru.calvovel.android.auth.core.models.failures.AuthVerifyOtpFailure
import ru.calvovel.android.auth.domain.RequestOtpInfo
import ru.calvovel.android.core.models.User
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.auth.removeSensitiveInfo

/**
 * Progress states for password and OTP screens; every variant carries sourceInternal, which its
 * toString may omit.
 */
sealed class AuthPasswordState: AuthState.Progress {
    abstract val sourceInternal: SourceInternal

    data class ConfirmMailByOTP(
        val textState: String,
        val mail: String,
        val step: Step,
        val otpId: String,
        val requestOtpInfo: RequestOtpInfo,
        override val sourceInternal: SourceInternal,
        val prevState: AuthByLoginState,
        val mailSubscriptionsAllowed: Boolean
    ) : AuthPasswordState() {
        companion object{
            /**
             * Expected number of characters in the one-time code sent to the mail address.
             */
            const val OTP_LENGTH = 4
        }
        sealed class Step {

            object RequestingOtp : Step()

            data class WaitingActions(
                val failure: AuthVerifyOtpFailure?
            ) : Step()
        }
    }

    data class SetPassword(
        val type: Type,
        val variant: AuthState.Terminal.AuthVariant,
        val password: String,
        val confirmPassword: String,
        val step: Step,
        val prevState: AuthState,
        override val sourceInternal: SourceInternal
    ) : AuthPasswordState() {
        sealed class Type {
            abstract val authLogin: UserAuthLogin

            data class Registration(
                override val authLogin: UserAuthLogin.LoginOrMail,
                val mailSubscriptionsAllowed: Boolean
            ) : Type()

            /**
             * Setting a password for a user who is already authenticated.
             */
            data class NewPassword(
                override val authLogin: UserAuthLogin,
                val authenticatedUser: User,
                val type: AuthorizationCommonType
            ) : Type()
        }

        sealed class Step {
            object Loading : Step()
            {
                /**
                 * A plain object would print its class name and identity hash; this gives a fixed,
                 * readable name inside the parent state's toString.
                 */
                override fun toString(): String {
                    return "Loading"
                }
            }

            data class WaitingActions(
                val failure: AuthSetNewPasswordFailure?
            ) : Step()
        }

        /**
         * Overrides the data-class toString so both passwords pass through removeSensitiveInfo
         * before reaching logs; prevState and sourceInternal are left out of the output.
         */
        override fun toString() = "AuthPasswordState.SetPassword(password=${password.removeSensitiveInfo()}," +
                " confirmPassword=${confirmPassword.removeSensitiveInfo()}, variant=$variant," +
                " type=$type, step=$step)"

    }

    data class VerifyPassword(
        val authLogin: UserAuthLogin,
        val password: String,
        val step: Step,
        val prevState: AuthState.Progress?,
        override val sourceInternal: SourceInternal
    ): AuthPasswordState() {
        sealed class Step {
            object Loading : Step(){
                override fun toString(): String {
                    return "Loading"
                }
            }

            data class WaitingActions(
                val failure: AuthInputPasswordFailure?
            ) : Step()
        }

        /**
         * Same masking as SetPassword: the password goes through removeSensitiveInfo, and
         * prevState and sourceInternal are not printed.
         */
        override fun toString() = "AuthPasswordState.VerifyPassword(password=${password.removeSensitiveInfo()}," +
                " authLogin=$authLogin, step=$step)"

    }
}
