/*
 * Carries a push token and an optional active flag as a serializable request body, with isActive
 * sent under the key is_active.
 */
package ru.calvovel.android.network.foundation.models.push

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

@Serializable
@OpenApiName("PushTokenRequestSerializer")
data class SendPushTokenRequest(
    val token: String,
    @SerialName("is_active")
    val isActive: Boolean?,
)
