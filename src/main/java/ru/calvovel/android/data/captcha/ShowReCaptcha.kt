/*
 * Turns a client result that may have failed into an Either: a setup error returns early,
 * otherwise the LOGIN action's token or error is wrapped.
 */
package ru.calvovel.android.data.captcha

import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaClient
import ru.calvovel.android.core.utils.Either

suspend fun CaptchaClientResult.showReCaptcha(): Either<CaptchaShowFailure, String> {
    val initException = exceptionOrNull()
    if (initException != null) {
        return Either.Left(CaptchaShowFailure.InitFailure(initException))
    }
    // getOrThrow cannot throw here, since the failure case already returned above.
    return getOrThrow()
        .execute(RecaptchaAction.LOGIN)
        .fold(
            onSuccess = { Either.Right(it) },
            onFailure = { Either.Left(CaptchaShowFailure.ExecuteFailure(it)) }
        )
}
