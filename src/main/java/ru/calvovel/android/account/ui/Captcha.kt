/*
 * Runs the reCAPTCHA LOGIN action on an initialized client and folds the outcomes of both stages
 * into one Either holding a failure kind or the token.
 */
package ru.calvovel.android.account.ui

import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaClient
import ru.calvovel.android.core.utils.Either

suspend fun Result<RecaptchaClient>.showReCaptcha(): Either<CaptchaShowFailure, String> {
    // A failed client result returns here, before execute is ever called.
    if (this.isFailure) {
        return Either.Left(CaptchaShowFailure.InitFailure(this.exceptionOrNull()!!))
    }

    val result = this.getOrThrow()
        .execute(RecaptchaAction.LOGIN)

    return if (result.isSuccess) {
        Either.Right(result.getOrThrow())
    } else {
        Either.Left(CaptchaShowFailure.ExecuteFailure(result.exceptionOrNull()!!))
    }
}
