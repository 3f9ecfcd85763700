/*
 * Holds one linked social-network account, decoded with kotlinx.serialization from snake_case JSON
 * keys.
 */
package ru.calvovel.android.network.foundation.models.user.socials

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * Only id and providerCode are required; the other keys decode as null when absent.
 */
@Serializable
@OpenApiName("UserSocialSerializer")
data class UserSocnetModel(
    @SerialName("id")
    val id: Long,
    @SerialName("provider_user_id")
    val providerUserId: String? = null,
    @SerialName("provider_code")
    val providerCode: String,
    @SerialName("full_name")
    val fullName: String? = null,
    @SerialName("email")
    val email: String? = null,
)
