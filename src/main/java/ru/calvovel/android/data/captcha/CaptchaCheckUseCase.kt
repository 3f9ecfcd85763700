/*
 * Checks a captcha answer through the repository and maps the outcome. An HTTP failure with code
 * 429 becomes ValidationFailure, any other failure is wrapped as Network, and a success keeps its
 * string unchanged.
 */
package ru.calvovel.android.data.captcha

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

class CaptchaCheckUseCase(
    private val repository: CaptchaRepository
) {

    suspend operator fun invoke(answer: String): Either<CaptchaCheckFailure, String> =
        when (val result = repository.checkCaptcha(answer)) {
            is Either.Left -> {
                val failure = result.value
                when (failure) {
                    is NetworkFailure.HttpFailure -> {
                        // For example, an HttpFailure with code 429 maps to ValidationFailure,
                        // while one with code 500 maps to Network wrapping that same failure.
                        when (failure.code) {
                            VALIDATION_ERROR_CODE -> Either.Left(CaptchaCheckFailure.ValidationFailure)
                            else -> Either.Left(CaptchaCheckFailure.Network(failure))
                        }
                    }
                    else -> Either.Left(CaptchaCheckFailure.Network(failure))
                }
            }
            is Either.Right -> result
        }

    companion object {
        @Deprecated("")
        private const val VALIDATION_ERROR_CODE = 429
    }
}
