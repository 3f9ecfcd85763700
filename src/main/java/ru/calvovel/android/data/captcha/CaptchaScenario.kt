/*
 * Runs the LOGIN reCAPTCHA with the held client, then checks the token it returns, and tags each
 * failure with the stage that failed.
 */
package ru.calvovel.android.data.captcha

import ru.calvovel.android.core.utils.Either

class CaptchaScenario(
    private val clientHolder: CaptchaClientHolder,
    private val checkUseCase: CaptchaCheckUseCase,
) {
    suspend operator fun invoke(): Either<CaptchaFailure, String> = clientHolder.get()
        .showReCaptcha()
        .mapLeft { CaptchaFailure.Show(it) }
        .flatMap { checkUseCase.invoke(it).mapLeft { f -> CaptchaFailure.Check(f) } }
}
