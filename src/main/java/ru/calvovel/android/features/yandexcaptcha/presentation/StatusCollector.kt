/*
 * Turns captcha statuses into navigation. An in-progress status starts the captcha screen through
 * the view model's navigator, while init and result statuses do nothing.
 */
package ru.calvovel.android.features.yandexcaptcha.presentation

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.shared.captcha.domain.models.CaptchaCheckStatus

class StatusCollector(
    private val viewModel: CheckYandexCaptchaViewModel
) : FlowCollector<CaptchaCheckStatus> {
    override suspend fun emit(value: CaptchaCheckStatus) {
        when (value) {
            is CaptchaCheckStatus.Init -> {}
            is CaptchaCheckStatus.InProgress -> viewModel.appNavigator.startYandexCaptcha()
            is CaptchaCheckStatus.Result -> {}
        }
    }
}
