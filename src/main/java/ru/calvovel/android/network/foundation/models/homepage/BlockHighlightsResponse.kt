/*
 * A homepage block that kotlinx.serialization identifies by the serial name "highlights"; it
 * carries only the block's name.
 */
package ru.calvovel.android.network.foundation.models.homepage

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName(BlockHighlightsResponse.BLOCK_HIGHLIGHTS_RESPONSE)
data class BlockHighlightsResponse(
    override val name: String
) : BlockCatalitResponse, BlockResponse {
    companion object {
        const val BLOCK_HIGHLIGHTS_RESPONSE = "highlights"
    }

}
