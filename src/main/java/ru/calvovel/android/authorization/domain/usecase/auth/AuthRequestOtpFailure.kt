/*
 * Sealed set of failures from requesting an auth OTP, each exposing retryAfter. TooManyRequests
 * requires a value and may flag a captcha, while CaptchaRequired never has one.
 */
package ru.calvovel.android.authorization.domain.usecase.auth

import ru.calvovel.android.network.foundation.utils.NetworkFailure

/**
 * Failure type from auth process
 */
sealed class AuthRequestOtpFailure {

    /**
     * Nullable at this level because Network and UnsupportedOtpCountry may lack a value.
     */
    abstract val retryAfter: Int?

    data class Network(
        val networkFailure: NetworkFailure, override val retryAfter: Int?
    ) : AuthRequestOtpFailure()

    data class TooManyRequests(override val retryAfter: Int, val captchaRequired: Boolean = false) : AuthRequestOtpFailure()
    data class UnsupportedOtpCountry(override val retryAfter: Int?) :
        AuthRequestOtpFailure()
    data object CaptchaRequired : AuthRequestOtpFailure() {
        override val retryAfter: Int?
            get() = null
    }

}
