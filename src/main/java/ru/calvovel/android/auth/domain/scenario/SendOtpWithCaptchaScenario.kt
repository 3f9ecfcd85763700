/*
 * Requests a one-time code for a login and retries once with a captcha when needed. A successful
 * first call is returned at once. A too-many-requests failure that flags captcha as required runs
 * the captcha flow and sends again with its value. Any other failure comes back unchanged.
 */
package ru.calvovel.android.auth.domain.scenario

import ru.calvovel.android.account.domain.usecase.captcha.CaptchaScenario
import ru.calvovel.android.core.models.auth.UserAuthLogin
import ru.calvovel.android.auth.domain.usecase.auth.AuthRequestOtpFailure
import ru.calvovel.android.auth.domain.usecase.auth.OtpResult
import ru.calvovel.android.auth.domain.usecase.auth.SendOtpUseCase
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger

class SendOtpWithCaptchaScenario(
    private val sendOtpUseCase: SendOtpUseCase,
    private val captchaScenario: CaptchaScenario,
    private val logger: Logger
) {
    suspend operator fun invoke(userAuthLogin: UserAuthLogin): Either<AuthRequestOtpFailure, OtpResult> {
        // The first attempt always passes no captcha.
        val otpRequest = sendOtpUseCase(userAuthLogin, null)

        val failure = when (otpRequest) {
            is Either.Left -> otpRequest.value
            is Either.Right -> return otpRequest
        }

        // Можно запрашивать капчу если ошибка 429 c параметром captcha_required=true
        return if (failure is AuthRequestOtpFailure.TooManyRequests && failure.captchaRequired) {
            val captchaRequest = captchaScenario()
            // The retry's result is returned as is, so a second failure is not retried.
            when (captchaRequest) {
                is Either.Right -> sendOtpUseCase(userAuthLogin, captchaRequest.value)
                is Either.Left -> {
                    // A captcha error is only logged, and the caller gets the original
                    // too-many-requests failure.
                    logger.d("Captcha failure: ${captchaRequest.value}")
                    Either.Left(failure)
                }
            }
        } else {
            Either.Left(failure)
        }
    }
}
