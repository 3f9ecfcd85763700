/*
 * Retries a request once after a captcha is solved. The request goes out first; on a 429 carrying
 * a non-empty site key, the interceptor publishes an InProgress status with that key, blocks the
 * calling OkHttp thread until the await use case returns, and on Success repeats the request with
 * a CAPTCHA-TOKEN header. Any other result returns the original 429 response.
 */
package ru.calvovel.android.network.foundation.interceptors

import kotlin.Lazy
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.shared.captcha.domain.AwaitCompleteCaptchaUseCase
import ru.calvovel.android.shared.captcha.domain.SetNewCaptchaStatusUseCase
import ru.calvovel.android.shared.captcha.domain.models.CaptchaCheckStatus

internal class YandexCaptchaInterceptor(
    private val awaitCompleteCaptchaUseCase: Lazy<AwaitCompleteCaptchaUseCase>,
    private val setNewCaptchaStatusUseCase: Lazy<SetNewCaptchaStatusUseCase>,
    private val logger: Logger,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)

        val yandexSiteKey = response.header(HEADER_CAPTCHA_YANDEX_SITE_KEY)
        // 429 with a site key means the server asks for a Yandex captcha
        if (response.code == 429 && !yandexSiteKey.isNullOrEmpty()) {
            logger.d("CaptchaRequeried on ${response.request.url.encodedPath} -> start yandex captcha")

            val result =
                runBlocking {
                    // The status is published before awaiting so the waiting side receives the
                    // site key.
                    setNewCaptchaStatusUseCase.value(CaptchaCheckStatus.InProgress(yandexSiteKey))
                    awaitCompleteCaptchaUseCase.value()
                }
            if (result is CaptchaCheckStatus.Result.Success) {
                // The first response is closed before a second proceed; the retried response is
                // returned as-is, even if it is another 429.
                response.close()
                return chain.proceed(
                    request.newBuilder()
                        .addHeader("CAPTCHA-TOKEN", result.token)
                        .build()
                )
            }
        }
        return response
    }
}
