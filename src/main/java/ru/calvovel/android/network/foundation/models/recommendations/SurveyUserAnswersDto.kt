/*
 * Carries a user's survey answers as art IDs, genre IDs and format strings for serialization.
 */
package ru.calvovel.android.network.foundation.models.recommendations

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * Serialized keys differ from property names: artIds is written as arts_ids and genreIds as
 * genres_ids.
 */
@Serializable
@OpenApiName("OnboardingInputUserPreferenceSerializer")
data class SurveyUserAnswersDto(
    @SerialName("arts_ids")
    val artIds: List<Long>,
    @SerialName("genres_ids")
    val genreIds: List<Long>,
    @SerialName("formats")
    val formats: List<String>
)
