/*
 * Failures of requesting a one-time code, each exposing a retry delay that may be absent.
 */
package ru.calvovel.android.auth.domain.usecase.auth

import ru.calvovel.android.core.models.auth.UserAuthLogin
import ru.calvovel.android.network.foundation.utils.NetworkFailure

sealed class AuthRequestOtpFailure {
    abstract val retryAfter: Int?

    data class UnsupportedOtpCountry(
        override val retryAfter: Int?
    ) : AuthRequestOtpFailure()

    /**
     * Only this case narrows retryAfter to a non-null Int, and it also carries the login and
     * whether a captcha is required.
     */
    data class TooManyRequests(
        val captchaRequired: Boolean,
        override val retryAfter: Int,
        val userAuthLogin: UserAuthLogin
    ) : AuthRequestOtpFailure()

    data class Network(
       val networkFailure: NetworkFailure,
       override val retryAfter: Int?
    ) : AuthRequestOtpFailure()
}
