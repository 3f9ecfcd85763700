/*
 * Sends a captcha answer, paired with a fixed key, through the API. The outcome becomes an Either:
 * the response's token on success, or a NetworkFailure built from the caught exception.
 */
package ru.calvovel.android.account.domain.usecase.captcha

import java.io.IOException

import retrofit2.HttpException

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.api.CaptchaApi
import ru.calvovel.android.network.foundation.models.captcha.CaptchaCheckRequest
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse

internal class CaptchaRepositoryImpl(
    private val captchaApi: CaptchaApi
) : CaptchaRepository {

    override suspend fun checkCaptcha(answer: String): Either<NetworkFailure, String> {
        // Only IOException and HttpException are caught, so any other exception reaches the
        // caller.
        try {
            val checkResponse =
                captchaApi.captchaCheck(CaptchaCheckRequest(answer = answer, key = RECAPTCHA_SITE_KEY))
            return Either.Right(checkResponse.payload.data.token)
        } catch (error: IOException) {
            // Transport errors with no HTTP response become NoConnection.
            return Either.Left(NetworkFailure.NoConnection(error))
        } catch (error: HttpException) {
            // The response, its error body and the parsed error code may each be absent. In that
            // case errorCode is null and the failure still carries the exception and any headers.
            val errorBody = error.response()?.errorBody()
            val errorResponse = errorBody?.let { errorResponse(it) }
            val errorCode = errorResponse?.error
            val headers: Map<String, String> = error.response()?.headers()?.toMap() ?: emptyMap()
            return Either.Left(NetworkFailure.HttpFailure(error, errorCode, headers))
        }
    }

    companion object {
        private const val RECAPTCHA_SITE_KEY = "RECAPTCHA_SITE_KEY_PLACEHOLDER"
    }
}
