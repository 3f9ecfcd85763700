/*
 * Holds one item's id and its last release time, which stays an unparsed string and may be null.
 */
package ru.calvovel.android.network.foundation.models.release

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

@Serializable
@OpenApiName("ArtReleaseDateSerializer")
data class ItemReleaseDate(
    @SerialName("id") val id: Long,
    @SerialName("last_released_at") val lastReleasedAt: String?
)
