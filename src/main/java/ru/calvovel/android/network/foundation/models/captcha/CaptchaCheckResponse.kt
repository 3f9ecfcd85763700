/*
 * Serializable response that fills BaseResponse's status and payload with an Int status and a
 * CaptchaCheckPayload.
 */
package ru.calvovel.android.network.foundation.models.captcha

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
data class CaptchaCheckResponse(
    override val status: Int,
    override val payload: CaptchaCheckPayload
) : BaseResponse<CaptchaCheckPayload>()
