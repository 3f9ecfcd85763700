/*
 * Describes one person entry as kotlinx.serialization decodes it from JSON, mapping snake_case
 * keys such as full_name onto Kotlin property names.
 */
package ru.calvovel.android.network.foundation.models.common

import ru.calvovel.android.network.foundation.models.art.ArtCoverInfo
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails if id, uuid or full_name is absent; any other missing key falls back to its
 * default, so nullable fields become null and arts_count becomes 0.
 */
@Serializable
@OpenApiName("PersonSearchSerializer")
data class PersonListResponse(
    @SerialName("id")
    val id: Int,
    @SerialName("uuid")
    val uuid: String,
    @SerialName("full_name")
    val name: String,
    @SerialName("url")
    val url: String? = null,
    @SerialName("role")
    val role: String? = null,
    @SerialName("image_url")
    val imageUrl: String? = null,
    @SerialName("top_genres")
    val topGenres: List<GenreInlineResponse>? = null,
    @SerialName("top_arts")
    val topArts: List<ArtCoverInfo>? = null,
    @SerialName("arts_count")
    val artsCount: Int = 0,
)
