/*
 * Holds one genre decoded from JSON with kotlinx.serialization, mapping the "name" key to title
 * and "arts_count" to artsCount.
 */
package ru.calvovel.android.network.foundation.models.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.art.ArtCoverInfo
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * Properties with a null default may be missing from the JSON, while a missing id, uuid, name or
 * arts_count makes decoding fail.
 */
@OpenApiName("GenreSearchSerializer")
@Serializable
data class GenreListResponse(
    @SerialName("id") val id: Long,
    val uuid: String,
    @SerialName("name") val title: String,
    @SerialName("url") val url: String? = null,
    @SerialName("arts_count") val artsCount: Int,
    @SerialName("cover_url") val coverUrl: String? = null,
    @SerialName("top_arts") val topArts: List<ArtCoverInfo>? = null
)
