/*
 * Sealed failure for OTP verification: either requesting the code failed or the authentication
 * step failed.
 */
package ru.calvovel.android.auth.core.models.failures

import ru.calvovel.android.auth.domain.usecase.auth.AuthFailure
import ru.calvovel.android.auth.domain.usecase.auth.AuthRequestOtpFailure

sealed class AuthVerifyOtpFailure {
    data class Request(val failure: AuthRequestOtpFailure): AuthVerifyOtpFailure()
    data class Auth(val failure: AuthFailure): AuthVerifyOtpFailure()
}
