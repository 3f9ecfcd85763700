/*
 * Sends each request, and when the reply is a 429 with a captcha-required header, closes that
 * reply, runs the captcha scenario while blocking the current thread, and sends the request once
 * more. On success, the retry carries the returned token in a CAPTCHA-TOKEN header. On failure,
 * the failure is logged and the unchanged request is retried. All other responses are returned as
 * they are.
 */
package ru.calvovel.android.data.captcha

import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import org.koin.java.KoinJavaComponent.inject
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.interceptors.CaptchaCheckInterceptor

class CaptchaCheckInterceptorImpl : CaptchaCheckInterceptor {

    /**
     * Both are resolved lazily from the global Koin container the first time they are accessed,
     * which happens only when the captcha branch runs.
     */
    private val captchaScenario by inject(CaptchaScenario::class.java)
    private val logger by inject(Logger::class.java)

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)

        if (response.code == TOO_MANY_REQUESTS_CODE &&
            response.header(CAPTCHA_REQUIRED_HEADER) != null
        ) {
            // The first response has to be closed before proceed is called again, so that its body
            // and connection are released.
            response.close()
            val captchaResult = runBlocking { captchaScenario() }
            return when (captchaResult) {
                is Either.Left -> {
                    logger.d("Captcha failure: ${captchaResult.value}")
                    // Whatever the second attempt returns is passed back, even another 429, so
                    // there is at most one retry.
                    chain.proceed(request)
                }
                is Either.Right -> {
                    val newRequest = request.newBuilder()
                        .header("CAPTCHA-TOKEN", captchaResult.value)
                        .build()
                    chain.proceed(newRequest)
                }
            }
        }

        return response
    }

    companion object {
        private const val CAPTCHA_REQUIRED_HEADER = "captcha-required"
        private const val TOO_MANY_REQUESTS_CODE = 429
    }
}
