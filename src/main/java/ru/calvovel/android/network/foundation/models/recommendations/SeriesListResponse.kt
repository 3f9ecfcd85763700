/*
 * Holds one series entry decoded from JSON, with optional preview lists of art covers and people.
 */
package ru.calvovel.android.network.foundation.models.recommendations

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import ru.calvovel.android.network.foundation.models.art.ArtCoverInfo
import ru.calvovel.android.network.foundation.models.common.PersonShortInfo

/**
 * Only id, uuid and the JSON key name (stored as title) are required; a missing url or preview
 * list decodes as null, and a missing arts_count as 0.
 */
@Serializable
data class SeriesListResponse(
    val id: Long,
    val uuid: String,
    @SerialName("name") val title: String,
    val url: String? = null,
    @SerialName("top_arts") val topArts: List<ArtCoverInfo>? = null,
    @SerialName("top_persons") val topPersons: List<PersonShortInfo>? = null,
    @SerialName("arts_count") val artsCount: Int = 0,
)
