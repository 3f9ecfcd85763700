/*
 * Holds the user's survey answers, chosen genre ids and format strings, for serialization;
 * genreIds is read and written under the JSON key genres_ids.
 */
package ru.calvovel.android.network.foundation.models.recommendations

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

@OpenApiName("OnboardingUserPreferenceSerializer")
@Serializable
data class SurveyResultsDto(
    @SerialName("genres_ids")
    val genreIds: List<Long>,
    val formats: List<String>
)
