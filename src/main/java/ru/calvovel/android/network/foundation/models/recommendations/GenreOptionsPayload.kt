/*
 * Holds the survey genre groups that arrive in a genre options response.
 */
package ru.calvovel.android.network.foundation.models.recommendations

import kotlinx.serialization.Serializable

@Serializable
data class GenreOptionsPayload(
    val data: List<SurveyGenreGroupDto>,
)
