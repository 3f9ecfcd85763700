/*
 * Sealed failures for the phone-input step, with the same cases as the login set plus
 * UnsupportedOtpCountry, which carries an availability flag.
 */
package ru.calvovel.android.authorization.models.failures

import ru.calvovel.android.authorization.domain.usecase.PhoneValidationFailure
import ru.calvovel.android.network.foundation.utils.NetworkFailure

sealed class AuthInputPhoneFailure {
    data class Network(val networkFailure: NetworkFailure) : AuthInputPhoneFailure()
    data class Validation(val failure: PhoneValidationFailure) : AuthInputPhoneFailure()
    data class UnsupportedOtpCountry(val isPhoneAvailable: Boolean) : AuthInputPhoneFailure()
    /**
     * Here retryAfter is non-null, unlike in the login variant.
     */
    data class TooManyRequests(val retryAfter: Int): AuthInputPhoneFailure()
    data object  CaptchaRequired: AuthInputPhoneFailure()
}
