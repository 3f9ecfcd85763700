/*
 * One slider tab, decoded from JSON by kotlinx.serialization.
 */
package ru.calvovel.android.network.foundation.models.homepage

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only the URL fields rename snake_case keys; facetedContentUrl accepts a JSON null.
 */
@Serializable
data class DynamicSliderTabDto(
    val id: Long,
    val title: String,
    val name: String,
    @SerialName("content_url") val contentUrl: String,
    @SerialName("faceted_content_url") val facetedContentUrl: String?
)
