/*
 * Models a kotlinx.serialization homepage block holding a name, title and content_url; polymorphic
 * decoding picks it by its serial name.
 */
package ru.calvovel.android.network.foundation.models.homepage

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName(BlockCollectionsResponse.BLOCK_COLLECTION_RESPONSE)
data class BlockCollectionsResponse(
    @SerialName("name") override val name: String,
    val title: String,
    @SerialName("content_url") val contentUrl: String
) : BlockCatalitResponse, BlockResponse {
    companion object {
        /**
         * Also the class serial name, so both stay identical.
         */
        const val BLOCK_COLLECTION_RESPONSE = "collections_slider"
    }
}
