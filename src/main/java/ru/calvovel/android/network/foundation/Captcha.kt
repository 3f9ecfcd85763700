/*
 * Turns the result of creating a reCAPTCHA client into either a LOGIN token or a typed failure.
 * Callers can then tell a client that failed to initialise from one whose execution failed.
 */
package ru.calvovel.android.network.foundation

import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaClient
import ru.calvovel.android.core.utils.Either

suspend fun Result<RecaptchaClient>.showReCaptcha(): Either<CaptchaShowFailure, String> {
    // The outer fold handles client creation, and the inner fold handles the execute call, mapping
    // its token to Right.
    return fold(
        onSuccess = { client ->
            client
                .execute(RecaptchaAction.LOGIN)
                .fold(
                    onSuccess = {
                        Either.Right(it)
                    },
                    onFailure = {
                        Either.Left(CaptchaShowFailure.ExecuteFailure(it))
                    }
                )
        },
        onFailure = {
            Either.Left(CaptchaShowFailure.InitFailure(it))
        }
    )
}
