/*
 * Requests a one-time password for a login and turns the repository's answer into an OtpResult or
 * an AuthRequestOtpFailure. On success, the retry-after header sets the wait, with
 * NEW_OTP_TIMEOUT_SECONDS as the fallback. On an HTTP failure, the status code picks the failure
 * type: 400 means the country is unsupported, 429 means too many requests and may ask for a
 * captcha, and any other code is wrapped as Network.
 */
package ru.calvovel.android.auth.domain.usecase.auth

import ru.calvovel.android.core.models.auth.UserAuthLogin
import ru.calvovel.android.auth.domain.AuthRepository
import ru.calvovel.android.auth.domain.usecase.auth.AuthRequestOtpFailure.Network
import ru.calvovel.android.auth.domain.usecase.auth.AuthRequestOtpFailure.TooManyRequests
import ru.calvovel.android.auth.domain.usecase.auth.AuthRequestOtpFailure.UnsupportedOtpCountry
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

/**
 * Wait in seconds used when a successful response has no retry-after header.
 */
const val NEW_OTP_TIMEOUT_SECONDS = 60

class SendOtpUseCase(
    private val repository: AuthRepository
) {
    suspend operator fun invoke(
        userAuthLogin: UserAuthLogin,
        captchaToken: String?,
    ): Either<AuthRequestOtpFailure, OtpResult> {
        return when (val otpResultEither = repository.sendOtp(userAuthLogin, captchaToken)) {
            is Either.Left -> Either.Left(
                if (otpResultEither.value is NetworkFailure.HttpFailure) {
                    // The header key is matched case-insensitively, and a non-numeric value throws
                    // NumberFormatException.
                    val retryAfter = otpResultEither.value
                        .headers
                        .filter { it.key.lowercase() == RETRY_AFTER_HEADER }
                        .map { it.value }
                        .firstOrNull()
                        ?.toInt()
                    when (otpResultEither.value.code) {
                        UNSUPPORTED_OTP_COUNTRY -> UnsupportedOtpCountry(retryAfter)

                        TOO_MANY_REQUESTS_CODE -> {
                            // Only the exact text "true" or "false" parses, and a missing or other
                            // value means no captcha is required.
                            val captchaRequired = otpResultEither.value
                                .headers
                                .filter { it.key.lowercase() == CAPTCHA_REQUIRED_HEADER }
                                .map { it.value }
                                .firstOrNull()
                                ?.toBooleanStrictOrNull() ?: false

                            // Without a retry-after header, the wait here is 0 rather than the 60
                            // used on success.
                            TooManyRequests(
                                captchaRequired = captchaRequired,
                                retryAfter = retryAfter ?: 0,
                                userAuthLogin = userAuthLogin
                            )
                        }

                        else -> Network(otpResultEither.value, retryAfter)
                    }
                } else {
                    // Failures that are not HTTP are not searched for headers, so their wait is
                    // null.
                    Network(otpResultEither.value, null)
                }
            )

            is Either.Right -> {
                val otpId = otpResultEither.value.first
                val headers = otpResultEither.value.second
                // Here the header is read by a direct key lookup; a missing header gives 60, and a
                // non-numeric value throws NumberFormatException.
                val retryAfter = headers[RETRY_AFTER_HEADER]?.toInt() ?: NEW_OTP_TIMEOUT_SECONDS
                Either.Right(OtpResult(otpId, retryAfter))
            }
        }
    }

    companion object {
        private const val TOO_MANY_REQUESTS_CODE = 429
        private const val UNSUPPORTED_OTP_COUNTRY = 400
        private const val RETRY_AFTER_HEADER = "retry-after"
        private const val CAPTCHA_REQUIRED_HEADER = "captcha-required"
    }
}
