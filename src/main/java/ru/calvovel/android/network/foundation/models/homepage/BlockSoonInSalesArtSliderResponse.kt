/*
 * Describes one homepage block decoded with kotlinx.serialization as a BlockResponse. It requires
 * name, title and content url, while linked tab, content type and faceted url may be missing.
 */
package ru.calvovel.android.network.foundation.models.homepage

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class serial name comes from the constant, so the serialized type value is
 * "single_art_slider_v2", not the class name.
 */
@SerialName(BlockSoonInSalesArtSliderResponse.BLOCK_SOON_IN_SALES_ART_SLIDER_RESPONSE)
@Serializable
data class BlockSoonInSalesArtSliderResponse(
    val name: String,
    val title: String,
    @SerialName("content_url")
    val contentUrl: String,

    @SerialName("linked_tab")
    val linkedTab: String? = null,

    @SerialName("content_type")
    val contentType: ContentTypeDto? = null,

    @SerialName("faceted_content_url")
    val facetedContentUrl: String? = null,

    val description: String?,
) : BlockResponse {
    companion object {
        const val BLOCK_SOON_IN_SALES_ART_SLIDER_RESPONSE = "single_art_slider_v2"
    }
}
