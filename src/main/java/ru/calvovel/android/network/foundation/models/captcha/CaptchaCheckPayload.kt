/*
 * Serializable wrapper that nests a CaptchaCheckData under a field named data.
 */
package ru.calvovel.android.network.foundation.models.captcha

import kotlinx.serialization.Serializable

@Serializable
data class CaptchaCheckPayload(
    val data: CaptchaCheckData
)
