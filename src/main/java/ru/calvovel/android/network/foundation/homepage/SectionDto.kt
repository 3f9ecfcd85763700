/*
 * Holds one JSON section entry, mapping snake_case keys onto camelCase properties.
 */
package ru.calvovel.android.network.foundation.homepage

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing faceted_content_url key decodes as null; other fields are required.
 */
@Serializable
data class SectionDto(
    val id: Long,
    val title: String,
    val type: SectionTypeDto,
    @SerialName("content_url")
    val contentUrl: String,
    @SerialName("faceted_content_url")
    val facetedContentUrl: String? = null,
) {
    companion object
}
