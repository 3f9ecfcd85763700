/*
 * Serializable homepage block with only an overriding name, implementing two block interfaces.
 */
package ru.calvovel.android.network.foundation.models.homepage

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName(BlockQuotesResponse.BLOCK_QUOTES_RESPONSE)
@Serializable
data class BlockQuotesResponse(
    override val name: String
) : BlockCatalitResponse, BlockResponse {
    companion object {
        /**
         * Serial name that identifies this block type during decoding.
         */
        const val BLOCK_QUOTES_RESPONSE = "citations"
    }
}
