/*
 * Runs the full captcha flow: it gets a client from the holder, shows the reCAPTCHA challenge, and
 * passes the resulting token to the check use case. Each failure is wrapped in its own
 * CaptchaFailure variant, so callers can tell a display failure from a server check failure.
 */
package ru.calvovel.android.network.foundation.captcha

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.showReCaptcha

class CaptchaScenario(
    private val captchaClientHolder: CaptchaClientHolder,
    private val captchaCheckUseCase: CaptchaCheckUseCase,
) {
    suspend operator fun invoke(): Either<CaptchaFailure, String> {
        val client = captchaClientHolder.get()
        val tokenResponse = client.showReCaptcha()

        return when (tokenResponse) {
            is Either.Left -> Either.Left(
                CaptchaFailure.Show(tokenResponse.value)
            )
            is Either.Right -> when (val checkResult = captchaCheckUseCase(tokenResponse.value)) {
                is Either.Left -> Either.Left(CaptchaFailure.Check(checkResult.value))
                is Either.Right -> checkResult
            }
        }
    }
}
