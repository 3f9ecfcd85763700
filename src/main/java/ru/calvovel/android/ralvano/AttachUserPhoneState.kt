package ru.calvovel.android.ralvano

import ru.calvovel.android.authorization.domain.CountryModel
import ru.calvovel.android.authorization.domain.RequestOtpInfo
import ru.calvovel.android.authorization.domain.usecase.PhoneValidationFailure
import ru.calvovel.android.authorization.domain.usecase.SetPhoneFailure
import ru.calvovel.android.authorization.domain.usecase.auth.AuthRequestOtpFailure
import ru.calvovel.android.core.models.auth.AttachProcessType
import ru.calvovel.android.core.models.auth.UserAuthLogin
import ru.calvovel.android.core.models.auth.UserPhoneNumber
import ru.calvovel.android.core.models.auth.VerifyMfaFlow
import ru.calvovel.android.network.foundation.utils.NetworkFailure

/**
 * Each state keeps an attachProcessType so the flow type survives moves between steps; states that
 * hold prevState let back navigation restore the earlier screen exactly as it was.
 */
sealed class AttachUserPhoneState {

    /**
     * The type of phone attachment process.
     */
    abstract val attachProcessType: AttachProcessType

    /**
     * Initial or inactive state with no specific data.
     */
    data class None(
        override val attachProcessType: AttachProcessType = AttachProcessType.Add,
    ) : AttachUserPhoneState() {
        /**
         * Overridden so every None prints the same short name in logs, whatever its
         * attachProcessType, unlike the generated data class form.
         */
        override fun toString(): String = "AttachUserPhoneState.None"
    }

    /**
     * Terminal state indicating the end of the attach process.
     */
    data class Terminal(
        val success: Boolean,
        val userPhoneNumber: UserPhoneNumber?,
        val prevState: AttachUserPhoneState,
        override val attachProcessType: AttachProcessType = AttachProcessType.Add,
    ) : AttachUserPhoneState()

    /**
     * State for the phone number input step.
     * @property country The country initially selected.
     * @property phoneNumber The initially entered phone number.
     * @property step The current step in the input process.
     * @property attachProcessType Type of attachment process.
     */
    data class InputPhoneNumber(
        val country: String,
        val phoneNumber: String,
        val step: Step,
        override val attachProcessType: AttachProcessType,
    ) : AttachUserPhoneState() {

        /**
         * Steps within the [InputPhoneNumber] state.
         */
        sealed class Step {

            /** Awaiting user actions (input or retry). */
            data class WaitingActions(val failure: Failure?) : Step(), StepMayFail
            /** Checking phone availability. */
            data class CheckingPhoneAvailability(val phoneNumber: UserPhoneNumber) : Step()

            /** Requesting OTP. */
            data class RequestingOtp(val phoneNumber: UserPhoneNumber) : Step()

        }

        /**
         * Failure types for [InputPhoneNumber].
         */
        sealed class Failure {
            /**
             * Wraps the domain validation failure unchanged so the input screen can tell format
             * errors apart from availability or network errors.
             */
            data class Validation(val failure: PhoneValidationFailure) : Failure()
            /**
             * Plain objects compare by identity, which is enough since only one instance exists;
             * unlike data objects they print with a hash.
             */
            object PhoneIsNotAvailable : Failure()
            /**
             * retryAfter is a plain Int with no unit shown here; it should keep the unit the
             * failure source gives rather than be converted.
             */
            data class TooManyRequests(val retryAfter: Int) : Failure()
            data object CaptchaRequired : Failure()
            /**
             * Has no payload, so any other object of this failure compares equal to it; the UI can
             * only show one generic message for it.
             */
            object WrongRegion : Failure()
            /**
             * Keeps the network failure so a retry from WaitingActions can show the specific
             * cause.
             */
            data class Network(val networkFailure: NetworkFailure) : Failure()
        }
    }

    /**
     * State for selecting a country.
     * @property country Initially selected country.
     * @property step Current step in the selection process.
     * @property prevState Previous [InputPhoneNumber] state for navigation.
     */
    data class SelectionCountry(
        val country: String,
        val step: Step,
        val prevState: InputPhoneNumber,
        override val attachProcessType: AttachProcessType,
    ) : AttachUserPhoneState() {

        /**
         * Steps within the [SelectionCountry] state.
         */
        sealed class Step {
            /** Loading countries. */
            object Loading : Step() {
                /**
                 * Same reason as the other Loading objects: a stable short name in logs instead of
                 * the default object form.
                 */
                override fun toString(): String = "Loading"
            }
            /** Awaiting user selection of a country. */
            data class WaitingSelect(val countries: List<CountryModel>) : Step() {
                // Prints only the number of countries, not the whole list
                override fun toString(): String = "WaitingSelect(count=${countries.size})"
            }
            /** Failure during country selection. */
            data class Failure(val networkFailure: NetworkFailure?) : Step()
        }
    }

    /**
     * State for verifying the received OTP.
     * @property textState Text entered by the user for the OTP code.
     * @property enteredCode The entered OTP code.
     * @property userAuthLogin The phone auth login.
     * @property requestOtpInfo Data of the OTP request.
     * @property otpId The ID of the OTP request.
     * @property step Current step in the verification process.
     * @property prevState Previous state for navigation.
     * @property attachProcessType Type of attachment process.
     */
    data class VerifyOtp(
        val textState: String,
        val enteredCode: String,
        val userAuthLogin: UserAuthLogin.Phone,
        val requestOtpInfo: RequestOtpInfo,
        val otpId: String,
        val step: Step,
        val prevState: AttachUserPhoneState,
        /** Multi-factor verification flow, if any. */
        val verifyMfaFlow: VerifyMfaFlow? = null,
        override val attachProcessType: AttachProcessType,
    ) : AttachUserPhoneState() {

        /**
         * Steps within the [VerifyOtp] state.
         */
        sealed class Step {
            /** Awaiting user OTP entry or failure response. */
            data class WaitingActions(val failure: Failure?) : Step(), StepMayFail
            /** Processing in progress. */
            object Loading : Step() {
                /**
                 * A plain object would print with its class name and hash, so a fixed name keeps
                 * logs readable and stable across runs.
                 */
                override fun toString(): String = "Loading"
            }
        }

        /**
         * Failure types for [VerifyOtp].
         */
        sealed class Failure {
            /**
             * Checking wraps a failure from setting the phone after the code is entered, while
             * Request wraps a failure from asking for a new code; keeping them apart lets the
             * screen offer the right retry.
             */
            data class Checking(val failure: SetPhoneFailure) : Failure()
            /**
             * Only one failure is held at a time, so a new request failure replaces any earlier
             * checking failure.
             */
            data class Request(val failure: AuthRequestOtpFailure) : Failure()
        }

        /**
         * Shared by every VerifyOtp instance and usable as a compile-time constant.
         */
        companion object {
            /**
             * A code is complete only when it has exactly this many characters; 4 here means a
             * fifth typed digit is not part of the code.
             */
            const val OTP_LENGTH = 4 // Fixed code length
        }
    }

    /**
     * State for confirming the entered phone number.
     * @property phoneNumber The entered phone number for confirmation.
     * @property step Current step in the confirmation process.
     * @property attachProcessType The type of attach process in which the confirmation occurs.
     * @property prevState The previous state of the phone number entry flow for navigation.
     */
    data class ConfirmNumber(
        val phoneNumber: UserPhoneNumber,
        val step: Step,
        override val attachProcessType: AttachProcessType,
        val prevState: AttachUserPhoneState,
    ) : AttachUserPhoneState() {

        /**
         * Steps within the [ConfirmNumber] state.
         */
        sealed class Step {
            /** Requesting OTP. */
            object RequestingOtp : Step()
            /** Awaiting user confirmation actions or handling a failure. */
            data class WaitingActions(val failure: AuthRequestOtpFailure?) : Step(), StepMayFail
        }
    }
}
