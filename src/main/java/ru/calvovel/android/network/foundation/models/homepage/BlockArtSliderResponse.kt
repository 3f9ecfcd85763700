/*
 * Kotlinx serialization model for a homepage slider block: name, title and content URL are
 * required, while linked tab, content type, faceted URL and description are optional.
 */
package ru.calvovel.android.network.foundation.models.homepage

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName(BlockArtSliderResponse.BLOCK_ART_SLIDER_RESPONSE)
data class BlockArtSliderResponse(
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
    val description: String? = null
) : BlockResponse {
    companion object {
        /**
         * Serial name of the class, matched against the type discriminator to choose this subtype.
         */
        const val BLOCK_ART_SLIDER_RESPONSE = "art_slider"
    }
}
