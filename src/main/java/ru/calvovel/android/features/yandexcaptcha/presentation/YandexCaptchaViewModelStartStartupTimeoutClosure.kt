/*
 * Waits ten seconds (delay counts milliseconds), then logs and calls skipCaptcha. Cancelling the
 * coroutine during the delay stops the skip from happening.
 */
package ru.calvovel.android.features.yandexcaptcha.presentation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class YandexCaptchaViewModelStartStartupTimeoutClosure(
    private val model: YandexCaptchaViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(10000L)
        model.logger.d("Yandex captcha startup timeout reached. Skip captcha")
        model.skipCaptcha()
    }
}
