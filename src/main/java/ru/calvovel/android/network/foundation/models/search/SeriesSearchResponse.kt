/*
 * Describes one series returned by a search, decoded by kotlinx.serialization; id, uuid and the
 * JSON "name" (exposed as title) are required.
 */
package ru.calvovel.android.network.foundation.models.search

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import ru.calvovel.android.network.foundation.models.art.ArtCoverInfo
import ru.calvovel.android.network.foundation.models.common.PersonShortInfo
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * Absent optional keys decode to a null URL or null lists, and a missing "arts_count" yields 0.
 */
@Serializable
@OpenApiName("SeriesSearchSerializer")
public data class SeriesSearchResponse(
    @SerialName("id")
    val id: Long,

    @SerialName("uuid")
    val uuid: String,

    @SerialName("name")
    val title: String,

    @SerialName("url")
    val url: String? = null,

    @SerialName("top_arts")
    val topArts: List<ArtCoverInfo>? = null,

    @SerialName("top_persons")
    val topPersons: List<PersonShortInfo>? = null,

    @SerialName("arts_count")
    val artsCount: Int = 0
)
