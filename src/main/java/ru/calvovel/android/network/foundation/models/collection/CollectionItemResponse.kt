/*
 * Serializable model of a collection with its rubrics, cover URLs, art count and optional top
 * arts, mapping snake_case JSON keys onto Kotlin properties.
 */
package ru.calvovel.android.network.foundation.models.collection

import kotlin.collections.emptyList
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.art.ArtCoverInfo
import ru.calvovel.android.network.foundation.models.editorial.EditorialRubric
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * With default Json settings, rubrics and sliderCoverUrl may be absent (they fall back to empty
 * list and null), while coverUrl and topArts, though nullable, have no default and must appear.
 */
@OpenApiName("CollectionWithRubricsSerializer")
@Serializable
public data class CollectionItemResponse(
    val id: Long,
    val name: String,
    @SerialName("cover_url")
    val coverUrl: String?,
    val rubrics: List<EditorialRubric> = emptyList(),
    val url: String,
    @SerialName("arts_count")
    val artsCount: Int,
    @SerialName("top_arts")
    val topArts: List<ArtCoverInfo>?,
    @SerialName("slider_cover_url")
    val sliderCoverUrl: String? = null
)
