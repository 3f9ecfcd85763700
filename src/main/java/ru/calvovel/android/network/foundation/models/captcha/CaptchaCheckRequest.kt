/*
 * Serializable model with one token string, the same shape as CaptchaCheckData but tagged with a
 * different OpenApiName.
 */
package ru.calvovel.android.network.foundation.models.captcha

import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

@Serializable
@OpenApiName("YandexCaptchaCheckSerializer")
data class CaptchaCheckRequest(
    val token: String
)
