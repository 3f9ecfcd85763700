/*
 * Serializable model holding one session id string, tagged with the OpenAPI name OnetimeSID.
 */
package ru.calvovel.android.network.foundation.models.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

@Serializable
@OpenApiName("OnetimeSID")
data class OneTimeSid(
    @SerialName("onetime_sid")
    val sid: String
)
