/*
 * Separates OTP verification failures into an auth failure or an OTP request failure, each
 * wrapped, so when-matching stays exhaustive.
 */
package ru.calvovel.android.authorization.models.failures

import ru.calvovel.android.authorization.domain.usecase.auth.AuthFailure
import ru.calvovel.android.authorization.domain.usecase.auth.AuthRequestOtpFailure

sealed class AuthVerifyOtpFailure {
    data class Auth(val failure: AuthFailure) : AuthVerifyOtpFailure()
    data class Request(val failure: AuthRequestOtpFailure) : AuthVerifyOtpFailure()
}
