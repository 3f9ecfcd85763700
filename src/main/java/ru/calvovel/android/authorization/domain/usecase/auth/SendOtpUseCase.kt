/*
 * Requests a one-time code through the repository and turns the outcome into an OtpResult or a
 * typed AuthRequestOtpFailure. On success, the resend delay comes from the response's retry-after
 * header and falls back to NEW_OTP_TIMEOUT_SECONDS. On an HTTP failure, the retry delay is read
 * from the headers. Status 400 and 429 map to dedicated failures, and any other status is wrapped
 * as a generic network failure that keeps the original error. Non-HTTP failures carry no retry
 * delay.
 */
package ru.calvovel.android.authorization.domain.usecase.auth

import ru.calvovel.android.authorization.domain.AuthRepository
import ru.calvovel.android.core.models.auth.UserAuthLogin
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

public class SendOtpUseCase(private val repository: AuthRepository) {

    public companion object {
        /**
         * The failure path compares these header names against lowercased keys, so they must stay
         * lowercase to match.
         */
        public const val RETRY_AFTER_HEADER: String = "retry-after"
        public const val UNSUPPORTED_OTP_COUNTRY: Int = 400
        public const val TOO_MANY_REQUESTS_CODE: Int = 429
        public const val CAPTCHA_REQUIRED_HEADER: String = "captcha-required"
    }

    public suspend operator fun invoke(userAuthLogin: UserAuthLogin): Either<AuthRequestOtpFailure, OtpResult> {
        val sendOtpEither = repository.sendOtp(userAuthLogin)
        return when (sendOtpEither) {
            is Either.Left -> {
                // Status code and headers are read only from HttpFailure; other failure kinds are
                // wrapped with a null retry delay.
                val failure = when (val error = sendOtpEither.value) {
                    is NetworkFailure.HttpFailure -> {
                        // The header lookup here ignores the case of the "retry-after" key. A value that is
                        // not an integer makes toInt throw instead of returning a failure.
                        val retryAfterSeconds = error.headers
                            .filter { (key, _) -> key.lowercase() == RETRY_AFTER_HEADER }
                            .values.firstOrNull()
                            ?.toInt()
                        // Status 400 and other unlisted codes pass the retry delay on as found,
                        // possibly null.
                        when (error.code) {
                            UNSUPPORTED_OTP_COUNTRY -> AuthRequestOtpFailure.UnsupportedOtpCountry(retryAfterSeconds)
                            TOO_MANY_REQUESTS_CODE -> {
                                // A 429 response without retry-after yields a retry delay of 0.
                                val retryAfterSecondsValue = retryAfterSeconds ?: 0
                                // captcha-required must be exactly "true" or "false": "TRUE" or a
                                // missing header both give false.
                                AuthRequestOtpFailure.TooManyRequests(
                                    captchaRequired = error.headers
                                        .filter { (key, _) -> key.lowercase() == CAPTCHA_REQUIRED_HEADER }
                                        .values.firstOrNull()
                                        ?.toBooleanStrictOrNull() ?: false,
                                    retryAfter = retryAfterSecondsValue,
                                )
                            }

                            else -> AuthRequestOtpFailure.Network(error, retryAfterSeconds)
                        }
                    }

                    else -> AuthRequestOtpFailure.Network(error, null)
                }
                Either.Left(failure)
            }

            is Either.Right -> {
                val (otpId, headers) = sendOtpEither.value
                // With null headers or no such key, the delay becomes 60 seconds.
                val retryAfterSeconds = headers?.get(RETRY_AFTER_HEADER)?.toInt()
                    ?: NEW_OTP_TIMEOUT_SECONDS
                val result = OtpResult(
                    otpId = otpId,
                    retryAfter = retryAfterSeconds,
                )
                Either.Right(result)
            }
        }
    }
}
