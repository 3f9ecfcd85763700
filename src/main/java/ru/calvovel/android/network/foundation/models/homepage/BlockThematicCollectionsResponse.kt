/*
 * A homepage block that kotlinx.serialization identifies by the serial name
 * "thematic_collections", holding nothing but the block's name.
 */
package ru.calvovel.android.network.foundation.models.homepage

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName(BlockThematicCollectionsResponse.BLOCK_THEMATIC_COLLECTION_RESPONSE)
data class BlockThematicCollectionsResponse(
    override val name: String
) : BlockCatalitResponse, BlockResponse {

    companion object {
        const val BLOCK_THEMATIC_COLLECTION_RESPONSE = "thematic_collections"
    }
}
