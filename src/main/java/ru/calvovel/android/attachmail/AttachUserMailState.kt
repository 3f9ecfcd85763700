package ru.calvovel.android.attachmail

import ru.calvovel.android.authorization.domain.RequestOtpInfo
import ru.calvovel.android.authorization.domain.scenario.SetMailFailure
import ru.calvovel.android.authorization.domain.usecase.LoginValidationFailure
import ru.calvovel.android.authorization.domain.usecase.auth.AuthRequestOtpFailure
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.auth.AttachProcessType
import ru.calvovel.android.core.models.auth.UserAuthLogin
import ru.calvovel.android.core.models.auth.VerifyMfaFlow
import ru.calvovel.android.network.foundation.utils.NetworkFailure

/**
 * States of the attach-mail flow. States that hold prevState let back navigation restore the
 * screen they were opened from.
 */
sealed class AttachUserMailState {

    abstract val attachProcessType: AttachProcessType

    data class None(
        override val attachProcessType: AttachProcessType = AttachProcessType.Add,
    ) : AttachUserMailState() {
        override fun toString(): String = "AttachUserMailState.None"
    }

    /** The end of the flow; newMailConfirmed is true only after the mail was set. */
    data class Terminal(
        val newMailConfirmed: Boolean,
        override val attachProcessType: AttachProcessType = AttachProcessType.Add,
    ) : AttachUserMailState()

    data class InputMail(
        val mail: String,
        val step: Step,
        val sourceInternal: SourceInternal,
        override val attachProcessType: AttachProcessType,
        val isPasswordChange: Boolean,
        val prevState: AttachUserMailState,
        val inputMailFlow: InputMailFlow,
        val mailSubscriptionsAllowed: Boolean,
    ) : AttachUserMailState() {

        enum class InputMailFlow { Input, Edit }

        sealed class Step {
            data class WaitingActions(val failure: Failure?) : Step(), StepMayFail
            data class CheckingMailAvailability(val mail: String) : Step()
            data class RequestingOtp(val mail: String) : Step()
        }

        sealed class Failure {
            data class Validation(val failure: LoginValidationFailure) : Failure()
            data object MailIsNotAvailable : Failure()
            data class TooManyRequests(val retryAfter: Int) : Failure()
            data object CaptchaRequired : Failure()
            data class Network(val networkFailure: NetworkFailure) : Failure()
        }
    }

    data class ConfirmMail(
        val mail: String,
        val step: Step,
        val sourceInternal: SourceInternal,
        val isPasswordChange: Boolean,
        override val attachProcessType: AttachProcessType,
    ) : AttachUserMailState() {

        sealed class Step {
            data object RequestingOtp : Step()
            data class WaitingActions(val failure: InputMail.Failure?) : Step(), StepMayFail
        }
    }

    /**
     * OTP entry for the mail. enteredCode keeps the code sent to the mail while an MFA round
     * (verifyMfaFlow) asks for a second code.
     */
    data class VerifyOtp(
        val code: String,
        val enteredCode: String,
        val email: String,
        val userAuthLogin: UserAuthLogin,
        val requestOtpInfo: RequestOtpInfo,
        val otpId: String,
        val step: Step,
        val prevState: AttachUserMailState,
        val isMailNotConfirmedAndDisagreed: Boolean,
        val isOtpRequestedOnStart: Boolean,
        val mailSubscriptionsAllowed: Boolean,
        val sourceInternal: SourceInternal,
        val verifyMfaFlow: VerifyMfaFlow? = null,
        override val attachProcessType: AttachProcessType,
    ) : AttachUserMailState() {

        sealed class Step {
            data class WaitingActions(val failure: Failure?) : Step(), StepMayFail
            data object Loading : Step()
            data object RequestingOtp : Step()
        }

        sealed class Failure {
            data class Checking(val failure: SetMailFailure) : Failure()
            data class Request(val failure: AuthRequestOtpFailure) : Failure()
        }
    }
}
