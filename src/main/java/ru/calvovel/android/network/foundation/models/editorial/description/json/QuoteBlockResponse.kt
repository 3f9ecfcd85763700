/*
 * Describes a quote block in the polymorphic editorial block family, carrying the block's id and
 * quote data.
 */
package ru.calvovel.android.network.foundation.models.editorial.description.json

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName(QuoteBlockResponse.QUOTE_BLOCK_TYPE)
data class QuoteBlockResponse(
    val id: String,
    val data: QuoteDataResponse,
) : BlockEditorialResponse {
    companion object {
        /**
         * This serves as the serial name that the class discriminator value is matched against.
         */
        const val QUOTE_BLOCK_TYPE = "quote"
    }
}
