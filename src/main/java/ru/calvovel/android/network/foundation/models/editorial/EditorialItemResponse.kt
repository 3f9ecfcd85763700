/*
 * Describes one editorial list entry decoded from JSON, mapping the snake_case keys cover_url and
 * arts_count onto camelCase properties.
 */
package ru.calvovel.android.network.foundation.models.editorial

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so a missing key fails decoding of the entry.
 */
@Serializable
data class EditorialItemResponse(
    val id: Long,
    val name: String,
    @SerialName("cover_url")
    val coverUrl: String,
    val rubrics: List<EditorialRubric>,
    @SerialName("arts_count")
    val artsCount: Int,
    val url: String
)
