/*
 * Sealed set of phone input failures: a validation result, an unsupported OTP country, a rate
 * limit, or a wrapped network failure.
 */
package ru.calvovel.android.auth.core.models.failures

import ru.calvovel.android.auth.domain.usecase.PhoneValidationFailure
import ru.calvovel.android.network.foundation.utils.NetworkFailure

sealed class AuthInputPhoneFailure {
    data class Validation(val failure: PhoneValidationFailure) : AuthInputPhoneFailure()
    data class UnsupportedOtpCountry(val isPhoneAvailable: Boolean) : AuthInputPhoneFailure()
    /**
     * Unlike the login variant, retryAfter is non-null here, so this case always carries a value.
     */
    data class TooManyRequests(val retryAfter: Int) : AuthInputPhoneFailure()
    data class Network(val networkFailure: NetworkFailure) : AuthInputPhoneFailure()
}
