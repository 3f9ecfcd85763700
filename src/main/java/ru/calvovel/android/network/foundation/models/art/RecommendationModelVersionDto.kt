/*
 * Holds the tag and the name of a recommendation model as they arrive in serialized form.
 */
package ru.calvovel.android.network.foundation.models.art

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps the snake_case keys onto these properties; both are non-null Strings without
 * defaults, so decoding fails when either key is absent or null.
 */
@Serializable
data class RecommendationModelVersionDto(
    @SerialName("response_model_tag")
    val responseModelTag: String,
    @SerialName("response_model_name")
    val responseModelName: String
)
