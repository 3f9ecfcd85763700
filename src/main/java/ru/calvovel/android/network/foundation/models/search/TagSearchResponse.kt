/*
 * Holds one tag search result decoded from JSON, with the JSON keys "name" and "arts_count" mapped
 * onto the Kotlin properties title and artsCount.
 */
package ru.calvovel.android.network.foundation.models.search

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * If the JSON omits url or arts_count, decoding falls back to null and 0, but a missing id, uuid
 * or name makes decoding fail.
 */
@Serializable
@OpenApiName("TagShortSerializer")
data class TagSearchResponse(
    val id: Long,
    val uuid: String,
    @SerialName("name")
    val title: String,
    val url: String? = null,
    @SerialName("arts_count")
    val artsCount: Int = 0,
)
