/*
 * Decodes one recommendations block from JSON; all four fields are required, so a payload missing
 * any key fails to decode.
 */
package ru.calvovel.android.network.foundation.models.recommendations

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * The url property is read from the JSON key content_url.
 */
@Serializable
@OpenApiName("RecommendationsBlockSerializer")
data class RecommendationBlock(
    val name: String,
    val title: String,
    val type: String,
    @SerialName("content_url")val url: String
)
