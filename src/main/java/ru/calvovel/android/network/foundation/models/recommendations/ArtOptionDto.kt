/*
 * Holds one art option from the server: an identifier with a cover image URL.
 */
package ru.calvovel.android.network.foundation.models.recommendations

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * The JSON key cover_url fills coverUrl.
 */
@Serializable
@OpenApiName("OnboardingArtSerializer")
data class ArtOptionDto(
    val id: Long,
    @SerialName("cover_url") val coverUrl: String
)
