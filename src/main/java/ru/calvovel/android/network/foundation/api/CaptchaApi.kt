/*
 * Posts a CaptchaCheckRequest to the auth captcha check endpoint and decodes the reply into a
 * CaptchaCheckResponse.
 */
package ru.calvovel.android.network.foundation.api

import retrofit2.http.Body
import retrofit2.http.POST
import ru.calvovel.android.network.foundation.models.captcha.CaptchaCheckRequest
import ru.calvovel.android.network.foundation.models.captcha.CaptchaCheckResponse

interface CaptchaApi {
    @POST("foundation/api/auth/captcha-check")
    suspend fun captchaCheck(@Body request: CaptchaCheckRequest): CaptchaCheckResponse
}
