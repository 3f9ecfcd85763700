/*
 * Defines the closed set of messages for the mail-attachment flow. User actions cover start,
 * close, later, don't show again, login input, mail confirmation and OTP entry, and the domain
 * messages carry results of network and auth calls as Either values. Because every level is
 * sealed, a `when` over these messages can be exhaustive. Some cases override toString with fixed
 * strings, so their payloads are left out of logs.
 */
package ru.calvovel.android.attachmail

import ru.calvovel.android.authorization.domain.RequestOtpInfo
import ru.calvovel.android.authorization.domain.scenario.SetMailFailure
import ru.calvovel.android.authorization.domain.usecase.auth.AuthRequestOtpFailure
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.auth.AttachProcessType
import ru.calvovel.android.core.models.auth.UserPhoneNumber
import ru.calvovel.android.core.models.auth.removeSensitiveInfo
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

sealed class AttachUserMailMsg {

    /**
     * Start is the only message carrying the initial settings. Its mail is nullable, so the
     * handler must cope with having no address to show first.
     */
    data class Start(
        val mail: String?,
        val sourceInternal: SourceInternal,
        val isPasswordChange: Boolean,
        val attachProcessType: AttachProcessType
    ) : AttachUserMailMsg()

    object DontShowAgainClick : AttachUserMailMsg() {
        override fun toString() = "AttachUserMailMsg.DontShowAgainClick"
    }

    object CloseClick : AttachUserMailMsg() {
        override fun toString() = "AttachUserMailMsg.CloseClick"
    }

    object LaterClick : AttachUserMailMsg() {
        override fun toString() = "AttachUserMailMsg.LaterClick"
    }

    object OpenPrevScreen : AttachUserMailMsg() {
        override fun toString() = "AttachUserMailMsg.OpenPrevScreen"
    }

    sealed class InputLogin : AttachUserMailMsg() {

        data class LoginEntered(val text: String) : InputLogin()

        /**
         * agreeProcessingPersonalData defaults to false when it is not passed. toString prints
         * only the class name, so the flag never shows in logs.
         */
        data class ContinueClick(val agreeProcessingPersonalData: Boolean = false) : InputLogin() {
            override fun toString() = "AttachUserMailMsg.InputLogin.ContinueClick"
        }
    }

    sealed class ConfirmMail : AttachUserMailMsg() {

        object Edit : ConfirmMail() {
            override fun toString() = "AfterAuthMsg.ConfirmMail.Edit"
        }

        object Continue : ConfirmMail() {
            override fun toString() = "AfterAuthMsg.ConfirmMail.Continue"
        }
    }

    sealed class VerifyOtp : AttachUserMailMsg() {

        object EditMail : VerifyOtp() {
            override fun toString() = "AttachUserMailMsg.VerifyOtp.EditMail"
        }

        data class OtpEntered(
            val code: String,
            val mailSubscriptionsAllowed: Boolean
        ) : VerifyOtp() {
            /**
             * The code appears only after removeSensitiveInfo, and mailSubscriptionsAllowed is
             * left out of the string.
             */
            override fun toString() = "AttachUserMailMsg.VerifyOtp.OtpEntered(code=${code.removeSensitiveInfo()})"
        }

        object SendOtpAgain : VerifyOtp() {
            override fun toString() = "AttachUserMailMsg.VerifyOtp.SendOtpAgain"
        }
    }

    sealed class DomainMsg : AttachUserMailMsg() {

        data class MailAvailableResult(val response: Either<NetworkFailure, Boolean>) :
            DomainMsg()

        /**
         * Besides the OTP id and request info, this carries the prior AttachUserMailState and both
         * consent flags into the confirmation step.
         */
        data class OpenMailConfirmationByOTP(val mail: String, val step: AttachUserMailEffect.OpenMailConfirmationByOTP.Step,
            val otpId: String, val requestOtpInfo: RequestOtpInfo, val sourceInternal: SourceInternal,
            val prevState: AttachUserMailState, val mailSubscriptionsAllowed: Boolean,
            val isMailNotConfirmedAndDisagreed: Boolean) : DomainMsg()

        /**
         * currentTime and retryAfter travel with the send result, so the handler gets both timing
         * values in the same message as the outcome.
         */
        data class OtpSendingResult(val response: Either<AuthRequestOtpFailure, String>, val currentTime: Long,
                                    val retryAfter: Int
        ) : DomainMsg()

        data class CheckOtpResult(val response: Either<AuthRequestOtpFailure, String>) : DomainMsg()

        /**
         * phoneNumber may be null, and toString hides both it and the response.
         */
        data class SetMailResult(val response: Either<SetMailFailure, Unit>, val phoneNumber: UserPhoneNumber?) : DomainMsg() {
            override fun toString() = "AttachUserMailMsg.DomainMsg.SetMailResult"
        }
    }
}
