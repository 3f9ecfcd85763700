/*
 * Decodes one homepage block as a BlockResponse: name, title and content_url must be present,
 * while linked_tab and faceted_content_url may be missing and then become null.
 */
package ru.calvovel.android.network.foundation.models.homepage

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName(BlockEditorialCollectionResponse.BLOCK_EDITORIAL_COLLECTION_RESPONSE)
data class BlockEditorialCollectionResponse(
    val name: String,
    val title: String,
    @SerialName("content_url")
    val contentUrl: String,
    @SerialName("linked_tab")
    val linkedTab: String? = null,
    @SerialName("faceted_content_url")
    val facetedContentUrl: String? = null
) : BlockResponse {

    companion object {
        /**
         * The type value that polymorphic decoding matches to pick this class.
         */
        const val BLOCK_EDITORIAL_COLLECTION_RESPONSE = "editorial_collections"
    }
}
