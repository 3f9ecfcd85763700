/*
 * Side effects for attaching a mail address, passed as data to an effect handler: checking whether
 * the address is available, requesting and checking a one-time code, opening the confirmation
 * screen and setting the mail. CheckOtp and SetMail both carry an otpId with a code.
 */
package ru.calvovel.android.attachmail

import ru.calvovel.android.authorization.domain.RequestOtpInfo
import ru.calvovel.android.authorization.models.failures.AuthVerifyOtpFailure
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.auth.UserAuthLogin

sealed class AttachUserMailEffect {
    /**
     * Carries the state and message pair that led to this effect.
     */
    data class UnhandledCase(
        val state: AttachUserMailState,
        val msg: AttachUserMailMsg,
    ) : AttachUserMailEffect()

    data class CheckMailAvailable(
        val email: String
    ) : AttachUserMailEffect()

    data class RequestOtp(
        val userAuthLogin: UserAuthLogin
    ) : AttachUserMailEffect()

    /**
     * Keeps prevState next to the code request data, so the screen has the state it was opened
     * from.
     */
    data class OpenMailConfirmationByOTP(
        val mail: String,
        val step: Step,
        val otpId: String,
        val requestOtpInfo: RequestOtpInfo,
        val sourceInternal: SourceInternal,
        val prevState: AttachUserMailState,
        val mailSubscriptionsAllowed: Boolean,
    ) : AttachUserMailEffect() {

        sealed class Step {
            data object RequestingOtp : Step()
            /**
             * A null failure means no verification error is attached to this step.
             */
            data class WaitingActions(
                val failure: AuthVerifyOtpFailure?,
            )  : Step(),StepMayFail
        }
    }

    data class CheckOtp(
        val otpId: String,
        val code: String
    ) : AttachUserMailEffect()

    data class SetMail(
        val otpId: String,
        val code: String,
        val mail: String,
        val mailSubscriptionsAllowed: Boolean,
        val sourceInternal: SourceInternal,
    ) : AttachUserMailEffect()
}
