/*
 * Describes a homepage stories block holding only its name, usable as either a
 * BlockCatalitResponse or a BlockResponse.
 */
package ru.calvovel.android.network.foundation.models.homepage

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName(BlockStoriesResponse.BLOCK_STORIES_RESPONSE)
@Serializable
data class BlockStoriesResponse(
    override val name: String,
) : BlockCatalitResponse, BlockResponse {
    companion object {
        const val BLOCK_STORIES_RESPONSE = "stories"
    }
}
