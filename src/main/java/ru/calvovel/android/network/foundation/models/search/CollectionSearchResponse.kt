/*
 * Holds one collection from search results, decoded by kotlinx.serialization, with the JSON key
 * name read into title.
 */
package ru.calvovel.android.network.foundation.models.search

import ru.calvovel.android.network.foundation.models.art.ArtCoverInfo
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id and name must be present; missing top_arts becomes null and missing arts_count becomes
 * 0.
 */
@OpenApiName("CollectionShortSerializer")
@Serializable
data class CollectionSearchResponse(
    val id: Long,
    @SerialName("name")
    val title: String,
    @SerialName("top_arts")
    val topArts: List<ArtCoverInfo>? = null,
    @SerialName("arts_count")
    val artsCount: Int = 0,
    val url: String? = null
)
