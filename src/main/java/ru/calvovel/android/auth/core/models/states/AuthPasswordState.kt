package ru.calvovel.android.auth.core.models.states

import ru.calvovel.android.authorization.AuthorizationCommonType
import ru.calvovel.android.authorization.domain.RequestOtpInfo
import ru.calvovel.android.authorization.models.AuthProfileCombined
import ru.calvovel.android.authorization.models.failures.AuthInputPasswordFailure
import ru.calvovel.android.authorization.models.failures.AuthSetNewPasswordFailure
import ru.calvovel.android.authorization.models.failures.AuthVerifyOtpFailure
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.auth.UserAuthLogin
import ru.calvovel.android.core.models.auth.removeSensitiveInfo

/**
 * Progress states for password and OTP screens; every variant carries sourceInternal, which its
 * toString may omit.
 */
sealed class AuthPasswordState: AuthState.Progress {
    abstract val sourceInternal: SourceInternal

    /**
     * Mail confirmation by a one-time code. A code sent to the user's own login (restoring a
     * password) leaves the mail not editable; otpId stays empty until the code is sent.
     */
    data class ConfirmMailByOTP(
        val mail: String,
        val userLogin: String? = null,
        val step: Step,
        val otpCode: String,
        val flowType: FlowType,
        val requestOtpInfo: RequestOtpInfo?,
        override val sourceInternal: SourceInternal,
        val prevState: AuthState.Progress?,
        val isEditEnabled: Boolean = true,
        val authCommonType: AuthorizationCommonType,
        val otpId: String = "",
        val mailSubscriptionsAllowed: Boolean = false
    ) : AuthPasswordState() {
        companion object{
            /**
             * Expected number of characters in the one-time code sent to the mail address.
             */
            const val OTP_LENGTH = 4
        }
        enum class FlowType { AuthByMail, RestorePassword }

        sealed class Step {

            object RequestingOtp : Step()

            data class WaitingActions(
                val failure: AuthVerifyOtpFailure?
            ) : Step()
        }

        /**
         * Overrides the data-class toString so the code, mail and login pass through
         * removeSensitiveInfo before reaching logs; prevState, requestOtpInfo and sourceInternal
         * are left out of the output.
         */
        override fun toString() = "AuthPasswordState.ConfirmMailByOTP(mail=${mail.removeSensitiveInfo()}," +
                " userLogin=${userLogin?.removeSensitiveInfo()}, otpCode=${otpCode.removeSensitiveInfo()}," +
                " step=$step, flowType=$flowType, isEditEnabled=$isEditEnabled," +
                " authCommonType=$authCommonType, mailSubscriptionsAllowed=$mailSubscriptionsAllowed)"
    }

    data class SetPassword(
        val password: String,
        val confirmPassword: String,
        val user: UserState,
        val authLogin: UserAuthLogin,
        val step: Step,
        val prevState: AuthState?,
        override val sourceInternal: SourceInternal,
        val authCommonType: AuthorizationCommonType
    ) : AuthPasswordState() {
        /** The profile to finish with once the password is set; NoUser when none came back. */
        sealed class UserState {
            object NoUser : UserState()

            data class UserAvailable(val user: AuthProfileCombined) : UserState()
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
                " confirmPassword=${confirmPassword.removeSensitiveInfo()}, authLogin=$authLogin," +
                " authCommonType=$authCommonType, step=$step)"

    }

    data class VerifyPassword(
        val authLogin: UserAuthLogin,
        val password: String,
        val step: Step,
        val prevState: AuthState.Progress?,
        override val sourceInternal: SourceInternal,
        val authCommonType: AuthorizationCommonType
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

    /** Asks whether to confirm a password change by mail code or by the current password. */
    data class PasswordConfirmationChoice(
        val authLogin: UserAuthLogin.LoginOrMail,
        override val sourceInternal: SourceInternal
    ) : AuthPasswordState()

    /** A password change for a user with no mail: only support can help. */
    data class ChangePasswordNoMail(
        override val sourceInternal: SourceInternal,
        val prevState: AuthState.Progress?,
        val authCommonType: AuthorizationCommonType
    ) : AuthPasswordState()
}
