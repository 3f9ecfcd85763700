/*
 * Holds a homepage banner block, which kotlinx.serialization selects by the type tag "banners"
 * when decoding it as a BlockResponse.
 */
package ru.calvovel.android.network.foundation.models.homepage

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName(BlockBannerResponse.BLOCK_BANNER_RESPONSE)
public data class BlockBannerResponse(
    @SerialName("name")
    val name: String,
    @SerialName("content_url")
    val contentUrl: String,
    @SerialName("faceted_content_url")
    val facetedContentUrl: String? = null,
) : BlockResponse {

    public companion object {
        public const val BLOCK_BANNER_RESPONSE: String = "banners"
    }
}
