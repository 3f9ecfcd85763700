/*
 * Runs the captcha in two steps. It shows the reCAPTCHA through the held client, then checks the
 * answer it returns, and maps a failure at either step to the matching CaptchaFailure case.
 */
package ru.calvovel.android.account.domain.usecase.captcha

import ru.calvovel.android.account.ui.showReCaptcha
import ru.calvovel.android.core.utils.Either

class CaptchaScenario(
    private val captchaClientHolder: CaptchaClientHolder,
    private val captchaCheckUseCase: CaptchaCheckUseCase
) {

    suspend operator fun invoke(): Either<CaptchaFailure, String> {
        val captchaClient = captchaClientHolder.get()
        return when (val captchaEither = captchaClient.showReCaptcha()) {
            is Either.Right -> {
                // This check runs only after the challenge succeeds. A show failure returns at
                // once.
                when (val captchaCheckEither = captchaCheckUseCase(captchaEither.value)) {
                    is Either.Right -> Either.Right(captchaCheckEither.value)
                    is Either.Left -> Either.Left(CaptchaFailure.Check(captchaCheckEither.value))
                }
            }
            is Either.Left -> Either.Left(CaptchaFailure.Show(captchaEither.value))
        }
    }

}
