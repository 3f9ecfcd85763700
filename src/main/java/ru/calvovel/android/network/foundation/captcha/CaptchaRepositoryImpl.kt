/*
 * Sends a captcha answer to the backend check endpoint and turns the outcome into an Either: the
 * token from the response payload on success, or a NetworkFailure otherwise. An IOException
 * becomes a no-connection failure. An HttpException becomes an HttpFailure that carries the parsed
 * error body's message and payload together with the response headers. Any other exception
 * propagates to the caller.
 */
package ru.calvovel.android.network.foundation.captcha

import java.io.IOException

import retrofit2.HttpException

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.api.CaptchaApi
import ru.calvovel.android.network.foundation.models.captcha.CaptchaCheckRequest
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse

class CaptchaRepositoryImpl(
    private val captchaApi: CaptchaApi,
) : CaptchaRepository {

    override suspend fun checkCaptcha(answer: String): Either<NetworkFailure, String> {
        return try {
            // The answer is sent together with a fixed site key string in one request body.
            val response = captchaApi.captchaCheck(
                CaptchaCheckRequest(
                    answer,
                    "YOUR_RECAPTCHA_SITE_KEY"
                )
            )
            Either.Right(response.payload.data.token)
        } catch (e: IOException) {
            Either.Left(NetworkFailure.NoConnection(e))
        } catch (e: HttpException) {
            // The error body can only be read once, so parse it a single time
            val errorResponse = e.response()?.errorBody()?.errorResponse()
            // When the exception has no response, the headers fall back to an empty map and the
            // message and payload are null.
            Either.Left(
                NetworkFailure.HttpFailure(
                    cause = e,
                    message = errorResponse?.error,
                    headers = e.response()?.headers()?.toMap().orEmpty(),
                    payload = errorResponse?.payload
                )
            )
        }
    }
}
