/*
 * Defines the serializable model of one followed person from the network, mapping the JSON's
 * snake_case keys to Kotlin property names.
 */
package ru.calvovel.android.network.foundation.models.follows

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.common.RoleDto
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * Only id, image_url and full_name have no defaults. When a key is missing, the others fall back
 * to their defaults, so a payload without total_followers decodes to 0 and one without role
 * decodes to null.
 */
@OpenApiName("UserFollowedPersonsSerializer")
@Serializable
data class FollowedPersonDto(
    @SerialName("id") val id: Long,
    @SerialName("image_url") val avatarUrl: String?,
    @SerialName("full_name") val fullName: String,
    @SerialName("total_followers") val totalFollowers: Int? = 0,
    @SerialName("is_last_update_viewed") val isLastUpdateViewed: Boolean? = false,
    @SerialName("last_time_sale_at") val lastUpdatedAt: String? = null,
    @SerialName("role") val role: RoleDto? = null,
    @SerialName("update_events") val updateEventDto: List<FollowUpdateEventDto>? = null,
)
