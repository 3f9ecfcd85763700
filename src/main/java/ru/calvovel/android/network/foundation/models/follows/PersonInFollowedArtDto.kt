package ru.calvovel.android.network.foundation.models.follows

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.common.RoleDto

/** A person of a followed art: the name and the role the person has in the art. */
@Serializable
data class PersonInFollowedArtDto(
    @SerialName("full_name") val fullName: String? = null,
    @SerialName("role") val role: RoleDto? = null,
)
