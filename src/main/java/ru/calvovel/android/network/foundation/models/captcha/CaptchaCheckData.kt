/*
 * Serializable model holding one captcha token string, annotated with an OpenApiName that differs
 * from its class name.
 */
package ru.calvovel.android.network.foundation.models.captcha

import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

@OpenApiName("CaptchaJWTResponse")
@Serializable
data class CaptchaCheckData(
    val token: String
)
