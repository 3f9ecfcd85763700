/*
 * Serializable model holding a sid string and a boolean that the JSON key is_new maps onto isNew.
 */
package ru.calvovel.android.network.foundation.models.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

@OpenApiName("SocialLoginResponse")
@Serializable
data class SocNetAuthResponse(
    val sid: String,
    @SerialName("is_new")
    val isNew: Boolean,
)
