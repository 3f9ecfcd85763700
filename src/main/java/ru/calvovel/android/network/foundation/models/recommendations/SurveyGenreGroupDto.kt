/*
 * Serializable group pairing a title with its list of genre options.
 */
package ru.calvovel.android.network.foundation.models.recommendations

import kotlinx.serialization.Serializable

@Serializable
data class SurveyGenreGroupDto(
    val title: String,
    val content: List<GenreOptionDto>
)
