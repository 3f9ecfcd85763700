/*
 * Describes a homepage slider block decoded with kotlinx.serialization as one kind of
 * BlockResponse; name, title and contentUrl must be present, while the other fields fall back to
 * null when their keys are missing.
 */
package ru.calvovel.android.network.foundation.models.homepage

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// sliders
@Serializable
@SerialName(PromoBlocArtSliderResponse.BLOCK_SINGLE_ART_SLIDER_RESPONSE)
data class PromoBlocArtSliderResponse(
    @SerialName("name")
    val name: String,
    @SerialName("title")
    val title: String,
    @SerialName("content_url")
    val contentUrl: String, // endpoint which returns art slider
    @SerialName("linked_tab")
    val linkedTab: String? = null,
    @SerialName("content_type")
    val contentType: ContentTypeDto? = null,
    @SerialName("faceted_content_url")
    val facetedContentUrl: String? = null,
) : BlockResponse {
    companion object {
        /**
         * The class-level SerialName reads this constant, so the tag that selects this type stays
         * identical to it.
         */
        const val BLOCK_SINGLE_ART_SLIDER_RESPONSE = "single_art_slider"
    }
}
