package ru.calvovel.android.ralvano

import ru.calvovel.android.authorization.domain.CountryModel
import ru.calvovel.android.authorization.domain.scenario.OtpCheckingResult
import ru.calvovel.android.authorization.domain.usecase.SetPhoneFailure
import ru.calvovel.android.authorization.domain.usecase.auth.AuthRequestOtpFailure
import ru.calvovel.android.authorization.domain.usecase.auth.CheckPhoneFailure
import ru.calvovel.android.core.models.auth.UserPhoneNumber
import ru.calvovel.android.core.models.auth.removeSensitiveInfo
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.models.auth.SetPhoneByOtpData
import ru.calvovel.android.network.foundation.utils.NetworkFailure

/**
 * Every message the attach-phone screen can receive, grouped by sub panel, plus DomainMsg for use
 * case results. Being sealed, a when over these types can be exhaustive, so a new message must be
 * handled wherever such a when exists.
 */
sealed class AttachUserPhoneMsg {
    /**
     * Fired on start.
     *
     * @param isNumberChange flag, that indicates number change scenario
     * @param userPhoneNumber starting phone if present
     */
    data class Start(val userPhoneNumber: UserPhoneNumber?, val isNumberChange: Boolean) : AttachUserPhoneMsg()

    /**
     * Fired when user tap leave screen.
     */
    object OpenPrevScreen : AttachUserPhoneMsg() {
        /**
         * Objects without data modifier would otherwise print a class name with a hash code; a
         * fixed string keeps log output stable.
         */
        override fun toString() = "AttachUserPhoneMsg.OpenPrevScreen"
    }

    /**
     * Fired when user tap on Don't show button.
     */
    object DontShowClick : AttachUserPhoneMsg() {
        override fun toString() = "AttachUserPhoneMsg.DontShowClick"
    }

    /**
     * Fired when user tap on Later button.
     */
    object LaterClick : AttachUserPhoneMsg() {
        override fun toString() = "AttachUserPhoneMsg.LaterClick"
    }

    /**
     * Fired when user tap on Close button.
     */
    object CloseClick : AttachUserPhoneMsg() {
        override fun toString() = "AttachUserPhoneMsg.CloseClick"
    }

    /**
     * Container for every Input sub panel message type.
     */
    sealed class InputPhone : AttachUserPhoneMsg() {
        /**
         * Dispatched to change the selected country.
         */
        object ChangeCountry : InputPhone() {
            override fun toString() = "AttachUserPhoneMsg.InputPhone.ChangeCountry"
        }

        /**
         * Dispatched when user enter phone number.
         */
        data class PhoneChanged(val phone: String) : InputPhone() {
            /**
             * PhoneChanged overrides the generated toString so the entered number is masked by
             * removeSensitiveInfo before it can reach logs.
             */
            override fun toString() = "AttachUserPhoneMsg.InputPhone.PhoneChanged(phone=${phone.removeSensitiveInfo()})"
        }

        /**
         * Dispatched when user tap on continue button on input phone panel.
         */
        object ContinueClick : InputPhone() {
            override fun toString() = "AttachUserPhoneMsg.InputPhone.ContinueClick"
        }
    }

    /**
     * Container for every Select country panel message type.
     */
    sealed class SelectCountry : AttachUserPhoneMsg() {
        /**
         * Dispatched when user tap on item in country list.
         *
         * @param country [CountryModel] data that user picks.
         */
        data class CountryChanged(val country: CountryModel) : SelectCountry()
    }

    /**
     * Container for every Verify Otp sub panel message type.
     */
    sealed class VerifyOtp : AttachUserPhoneMsg() {
        /**
         * Dispatched when user enter code received by sms.
         *
         * @param code [String] entered code.
         * @param mailSubscriptionsAllowed [Boolean] if user allow receiving newsletters.
         */
        data class OtpEntered(val code: String, val mailSubscriptionsAllowed: Boolean) : VerifyOtp() {
            /**
             * Only the code is masked here; mailSubscriptionsAllowed is left out of the log text
             * entirely, so two messages differing only in that flag print the same.
             */
            override fun toString() = "AttachUserPhoneMsg.VerifyOtp.OtpEntered(code=${code.removeSensitiveInfo()})"
        }

        /**
         * Dispatched when user tap on edit button.
         */
        object EditMail : VerifyOtp() {
            override fun toString() = "AttachUserPhoneMsg.VerifyOtp.EditMail"
        }

        /**
         * Dispatched when user tap on send otp again button.
         */
        object SendOtpAgain : VerifyOtp() {
            override fun toString() = "AttachUserPhoneMsg.VerifyOtp.SendOtpAgain"
        }
    }

    /**
     * Container for every Confirm phone sub panel message type.
     */
    sealed class ConfirmPhone : AttachUserPhoneMsg() {
        /**
         * Dispatched when user tap on continue button.
         */
        object Continue : ConfirmPhone() {
            /**
             * This prefix says AfterAuthMsg although the object belongs to
             * AttachUserPhoneMsg.ConfirmPhone, so searching logs for AttachUserPhoneMsg will not
             * find it.
             */
            override fun toString() = "AfterAuthMsg.ConfirmPhone.Continue"
        }

        /**
         * Dispatched when user tap to edit button and be able change phone number.
         */
        object Edit : ConfirmPhone() {
            /**
             * Same AfterAuthMsg prefix as Continue; keep both in step if log parsing depends on
             * the text.
             */
            override fun toString() = "AfterAuthMsg.ConfirmPhone.Edit"
        }

    }

    /**
     * Messages received from domain use cases.
     */
    sealed class DomainMsg : AttachUserPhoneMsg() {
        /**
         * Result of checking whether OTP verification is available; its text is whatever toString
         * OtpCheckingResult provides.
         */
        data class OtpCheckingAvailableResult(val result: OtpCheckingResult) : DomainMsg() {
            override fun toString() = "OtpCheckingAvailableResult(result=${result})"
        }

        /**
         * Dispatched when finish checking phone availability.
         *
         * @param result Error or verification result.
         * @param isCurrentPhoneTheSame flag, that indicates current for account phone.
         */
        data class PhoneAvailableResult(
            val result: Either<CheckPhoneFailure, Boolean>,
            val isCurrentPhoneTheSame: Boolean
        ) : DomainMsg() {
            /**
             * Prints the full result and flag; unlike the input messages, no value here is masked.
             */
            override fun toString() = "PhoneAvailableResult(result=${result}, isCurrentPhoneTheSame=${isCurrentPhoneTheSame})"
        }

        /**
         * Dispatched when loading country result received.
         *
         * @param result Error or list of country models to display
         */
        data class CountryLoadingResult(val result: Either<NetworkFailure, List<CountryModel>>) : DomainMsg() {
            /**
             * Logs only the country count on success, not the list itself, which keeps log lines
             * short whatever the list length.
             */
            override fun toString() =
                "AttachUserPhoneMsg.DomainMsg.CountryLoadingResult(result=${result.mapRight { it.size }})"
        }

        /**
         * Dispatched result from set phone request.
         *
         * @param response Error or network response model.
         */
        data class SetPhoneResult(
            val response: Either<SetPhoneFailure, SetPhoneByOtpData>,
            val phoneNumber: UserPhoneNumber?,
        ) : DomainMsg() {
            override fun toString(): String {
                // The success side is reduced to the masked phone number, so the rest of
                // SetPhoneByOtpData and the phoneNumber property of this message are never
                // printed.
                return "AttachUserPhoneMsg.DomainMsg.SetPhoneResult(response=${response.mapRight { it.phoneNumber.removeSensitiveInfo() }})"
            }
        }

        /**
         * Result of an OTP check request carrying either a failure or a String on success.
         */
        data class CheckOtpResult(val response: Either<AuthRequestOtpFailure, String>) : DomainMsg() {
            override fun toString(): String {
                // Prints the whole Either, including the String on the success side, with no
                // masking.
                return "CheckOtpResult(response=${response})"
            }
        }

        /**
         * Dispatched result for send OTP code result.
         *
         * @param response Error or phone number user entered for verification.
         * @param currentTime current time
         * @param retryAfter delay time for starting again collect timer
         */
        data class OtpSendingResult(
            val response: Either<AuthRequestOtpFailure, String>,
            val currentTime: Long,
            val retryAfter: Int
        ) : DomainMsg()
    }
}
