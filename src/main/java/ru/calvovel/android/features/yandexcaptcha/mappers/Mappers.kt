/*
 * Converts the domain captcha check info into the network request, carrying over only its answer.
 */
package ru.calvovel.android.features.yandexcaptcha.mappers

import ru.calvovel.android.network.foundation.models.captcha.CaptchaCheckRequest
import ru.calvovel.android.shared.captcha.domain.models.CaptchaCheckInfo

fun CaptchaCheckInfo.toRequestData(): CaptchaCheckRequest = CaptchaCheckRequest(answer)
