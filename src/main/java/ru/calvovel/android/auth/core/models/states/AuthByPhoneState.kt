package ru.calvovel.android.auth.core.models.states

import ru.calvovel.android.account.socnet.SocNet
import ru.calvovel.android.authorization.AuthorizationCommonType
import ru.calvovel.android.authorization.domain.CountryModel
import ru.calvovel.android.authorization.domain.RequestOtpInfo
import ru.calvovel.android.authorization.models.failures.AuthInputPhoneFailure
import ru.calvovel.android.authorization.models.failures.AuthVerifyOtpFailure
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.auth.UserAuthLogin
import ru.calvovel.android.core.models.auth.UserPhoneNumber
import ru.calvovel.android.core.models.auth.removeSensitiveInfo
import ru.calvovel.android.network.foundation.utils.NetworkFailure

/**
 * Progress states of the sign-in by phone: number input, country selection and code check. Every
 * variant carries sourceInternal.
 */
sealed class AuthByPhoneState : AuthState.Progress {
    abstract val sourceInternal: SourceInternal

    data class InputPhoneNumber(
        val country: String,
        val isOtpAvailable: Boolean,
        val phoneNumber: String,
        val step: Step,
        val prevState: AuthState.Progress?,
        override val sourceInternal: SourceInternal,
        val authCommonType: AuthorizationCommonType?,
    ) : AuthByPhoneState() {
        sealed interface Step {
            data class WaitingActions(val failure: AuthInputPhoneFailure?) : Step, StepMayFail

            object CheckingPhoneAvailability : Step {
                override fun toString(): String = "CheckingPhoneAvailability"
            }

            object RequestingAuthMethod : Step {
                override fun toString(): String = "RequestingAuthMethod"
            }

            data class RequestingOtp(
                val isPhoneAvailable: Boolean,
                val needResetPassword: Boolean,
                val phoneNumber: UserPhoneNumber,
            ) : Step
        }

        // The number is masked and prevState is left out of logs
        override fun toString(): String =
            "AuthByPhoneState.InputPhoneNumber(country=$country, phoneNumber=${phoneNumber.removeSensitiveInfo()}, step=$step)"
    }

    data class SelectionCountry(
        val country: String,
        val step: Step,
        val prevState: AuthState.Progress,
        override val sourceInternal: SourceInternal,
    ) : AuthByPhoneState() {
        sealed interface Step {
            object Loading : Step {
                override fun toString(): String = "Loading"
            }

            data class WaitingSelect(val countries: List<CountryModel>) : Step

            data class Failure(val networkFailure: NetworkFailure?) : Step, StepMayFail
        }

        override fun toString(): String = "AuthByPhoneState.SelectionCountry(country=$country, step=$step)"
    }

    data class VerifyOtp(
        val otpCode: String,
        val userAuthLogin: UserAuthLogin.Phone,
        val isPhoneAvailable: Boolean,
        val needResetPassword: Boolean = false,
        val requestOtpInfo: RequestOtpInfo,
        val otpId: String,
        val step: Step,
        val flowType: FlowType,
        val prevState: AuthState.Progress?,
        override val sourceInternal: SourceInternal,
        val authCommonType: AuthorizationCommonType,
    ) : AuthByPhoneState() {
        sealed interface Step {
            object Loading : Step {
                override fun toString(): String = "Loading"
            }

            data class WaitingActions(val failure: AuthVerifyOtpFailure?) : Step, StepMayFail
        }

        /**
         * AuthByPhone signs in or registers by the code; RestorePassword sets a new password after
         * it.
         */
        enum class FlowType { AuthByPhone, RestorePassword }

        // The code and the number are masked and prevState is left out of logs
        override fun toString(): String =
            "AuthByPhoneState.VerifyOtp(otpCode=${otpCode.removeSensitiveInfo()}, userAuthLogin=$userAuthLogin," +
                " isPhoneAvailable=$isPhoneAvailable, step=$step, flowType=$flowType)"
    }
}
